package com.alvetro.lesson.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.alvetro.intl.R;
import com.alvetro.niuwa.logic.login.Account;
import com.bravomex.android.video.caption.widget.VideoCaptionsView;
import com.bravomex.android.video.player.ui.StandardGSYVideoPlayer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.concurrent.Callable;

import androidx.recyclerview.widget.RecyclerView;

import com.alvetro.intl.AppEnvironment;
import com.alvetro.intl.ScreenCheck;
import com.alvetro.niuwa.module.mainentrance.videoHeader.VideoHeaderReousrceHelper;
import com.bravomex.lessondetail2.FixRoadLessonDetailActivity;
import dlna.castscreen.CastScreenDialog;
import dlna.tv.StandInTv;
import app.airplay.discovery.HttpServer;
import app.core.util.common.file.FileUtil;
import app.flags.prefs.PrefsHelper;
import app.login.AccountManager;
import appserver.AppServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import testsupport.RouterTestSupport;

import org.cybergarage.upnp.ControlPoint;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * A video sub-lesson opened from its lesson's detail loads its video from the server,
 * plays it with captions, posts the sub-lesson's progress, and keeps the position on exit.
 * Its cast button (the server's sub-lesson config allows casting) lists the TVs on this
 * machine and casts the lesson's video to a DLNA one and to an AirPlay one.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoLessonActivityTest {
    private AppServer server;
    private Application app;
    private String token;

    @Before
    public void startApp() throws Exception {
        server = AppServer.start(0);
        AppEnvironment.pointAt(server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // token is still null at this point, so call sends no Authorization header, and the
        // returned data object parses as an Account.
        JsonObject registered = call("POST", "/api/user/v2/register/account",
                "{\"mail\":\"kid@example.com\",\"nick\":\"Tom\",\"birthDesc\":\"2019-05\",\"autoTakeTrialMember\":true}");
        Account account = new Gson().fromJson(registered, Account.class);
        // Kept so that every later call to the server carries this auth value.
        token = account.getAuth();
        AccountManager.getInstance().setAccount(account);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi is the starting network for every test here; the mobile-data test replaces it.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The broadcast is sticky, so receivers that register later, such as one an activity
        // registers on start, still get the current connectivity.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The screen as a user opens it: the first lesson's detail (as the road map opens it), its video sub-lesson tapped. */
    private Intent videoLesson() throws Exception {
        // The id extra names the lesson. Its sub-lesson rows appear only once the detail has
        // loaded, hence the wait for position 1.
        FixRoadLessonDetailActivity detail = Robolectric.buildActivity(FixRoadLessonDetailActivity.class,
                new Intent(app, FixRoadLessonDetailActivity.class).putExtra("id", "L1ENW1D1")).setup().get();
        RecyclerView subs = detail.findViewById(R.id.recycler);
        // Row 1 is the one tapped, and the check below expects it to open VideoLessonActivity.
        waitFor(() -> subs.findViewHolderForAdapterPosition(1) != null);
        subs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sub_lesson_container).performClick();
        Intent video = RouterTestSupport.nextStartedActivity(app);
        assertEquals(VideoLessonActivity.class.getName(), video.getComponent().getClassName());
        return video;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void videoSubLessonPlaysWithCaptionsPostsProgressAndKeepsThePosition() throws Exception {
        // The account's country is sent as bid in the lesson detail request below.
        String bid = AccountManager.getInstance().getCountry();
        Intent intent = videoLesson();

        ActivityController<VideoLessonActivity> controller = Robolectric.buildActivity(VideoLessonActivity.class, intent).setup();
        VideoLessonActivity activity = controller.get();
        StandardGSYVideoPlayer player = activity.findViewById(R.id.video_player);
        waitFor(player::isPlaying);
        assertEquals(server.baseUrl() + "/media/L1ENW1D1-1.mp4", activity.videoUrl);
        // The lesson's title shows whole beside the back and cast buttons.
        assertEquals("Hello!", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        ScreenCheck.assertLabelsReadable(activity.findViewById(R.id.layout_top));

        // Polls the server's lesson detail until the first sub-lesson's status reads completed,
        // showing that the app's progress post was applied.
        waitFor(() -> "completed".equals(call("GET", "/api/lesson/detail/v2?lid=L1ENW1D1&bid=" + bid, null)
                .getAsJsonArray("subs").get(0).getAsJsonObject().get("status").getAsString()));

        VideoCaptionsView captions = activity.findViewById(R.id.caption);
        // Advancing one second first lets the caption timeline reach a line before the English
        // caption is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> "Hello! Hello!".equals(captions.engView.getText().toString()));

        // Four more seconds of playback give a position to compare against after the exit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        long position = player.getVideoCurrentPosition();
        activity.onBackPressed();
        // The exit fragment's callback is invoked directly rather than through a click on its
        // view.
        activity.gameExitFragment.mCallBack.onExitClick();
        assertTrue(activity.isFinishing());
        // initVideo reads the saved state for the lesson again, so the last play position read
        // back must be at least the one taken before leaving.
        activity.viewModel.initVideo("L1ENW1D1");
        assertTrue(activity.viewModel.getLastPlayPosition() >= position);
    }

    @Test
    public void onMobileDataItAsksFirstAndPlaysOnlyOnceConfirmed() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile data replaces the Wi-Fi set in startApp before the screen is opened.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        VideoLessonActivity activity = Robolectric.buildActivity(VideoLessonActivity.class, videoLesson()).setup().get();
        StandardGSYVideoPlayer player = activity.findViewById(R.id.video_player);
        // One second of app time lets the screen reach its network check, and playback must still
        // be stopped behind the confirm dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        android.app.AlertDialog confirm = activity.confirmDialog.dialog;
        assertTrue(confirm.isShowing());
        assertFalse(player.isPlaying());
        // Only the positive button is pressed, and the poll after it expects playback to begin.
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(player::isPlaying);
    }

    @Test
    public void castButtonListsTheTvsCastsToTheDlnaOneChangesToTheAirPlayOneAndExitsCasting() throws Exception {
        StandInTv tv = new StandInTv("Living room TV", "uuid:stand-in-tv-24");
        // A random suffix makes the AirPlay name unique to this run, so no other receiver seen on
        // the network can match it.
        String appleTvName = "Bedroom TV " + java.util.UUID.randomUUID().toString().substring(0, 8);
        StandInTv appleTv = new StandInTv(appleTvName, "uuid:stand-in-airplay-1");
        // The value tv.start returns is set as the control point's SSDP address setting before the
        // screen opens, and it is cleared in finally.
        System.setProperty(ControlPoint.SSDP_ADDRESS_SETTING, tv.start());
        try {
            appleTv.startAirPlay(networkAddress());
            VideoLessonActivity activity = Robolectric.buildActivity(VideoLessonActivity.class, videoLesson()).setup().get();
            StandardGSYVideoPlayer player = activity.findViewById(R.id.video_player);
            waitFor(player::isPlaying);

            activity.castButton.performClick();
            CastScreenDialog dialog = activity.castDialog;
            assertTrue(dialog.isShowing());
            // Opening the cast dialog pauses local playback.
            assertFalse(player.isPlaying());
            // The dialog's help opens the cast guide, a page the server serves.
            dialog.findViewById(R.id.ll_cast_screen_helper).performClick();
            // Only the path of the guide URL is reused, joined to the server's base URL, so the
            // page is fetched from the server replacement.
            String guide = shadowOf(activity).getNextStartedActivity().getStringExtra("key_url");
            try (okhttp3.Response page = new OkHttpClient().newCall(new Request.Builder()
                    .url(server.baseUrl() + android.net.Uri.parse(guide).getPath()).build()).execute()) {
                assertEquals(200, page.code());
                assertTrue(page.body().string().contains("</html>"));
            }
            // The AirPlay device is awaited first and the DLNA one is then chosen, so discovery of
            // both is checked in one search.
            searchUntilListed(dialog, appleTvName);
            int item = searchUntilListed(dialog, "Living room TV");
            // performItemClick needs a row view, so the adapter builds one for that position as
            // the list would.
            dialog.deviceList.performItemClick(dialog.adapter.getView(item, null, dialog.deviceList), item, item);

            waitFor(() -> activity.videoUrl.equals(tv.getPlayingUrl()));
            assertEquals("PLAYING", tv.getTransportState());
            waitFor(() -> activity.exitDialog != null && activity.exitDialog.isShowing());
            assertEquals("Living room TV", activity.exitDialog.equipmentNameV3.getText().toString());
            assertTrue(activity.viewModel.isMirroring());
            // The last cast device is stored with its name at the end, after a dash.
            assertTrue(PrefsHelper.getString("PREFS_LAST_CAST_SCREEN_WIFI__EQUIPMENT_INFO", "").endsWith("-Living room TV"));

            // "Change equipment" stops the TV and searches again; the AirPlay receiver is chosen.
            activity.exitDialog.changeButton.performClick();
            // Mirroring is off at once after the click, while the TV's stop travels over the
            // network and so is polled for.
            assertFalse(activity.viewModel.isMirroring());
            waitFor(() -> !tv.isPlaying());
            searchUntilListed(dialog, "Living room TV");
            item = searchUntilListed(dialog, appleTvName);
            assertEquals(1, dialog.adapter.getItem(item).getType());
            dialog.deviceList.performItemClick(dialog.adapter.getView(item, null, dialog.deviceList), item, item);
            waitFor(() -> activity.videoUrl.equals(appleTv.getPlayingUrl()) && appleTv.isPlaying());
            waitFor(() -> activity.exitDialog.isShowing() && activity.viewModel.isMirroring());

            // Exit stops it; the receiver's answer reaches the screen on the main thread.
            activity.exitDialog.exitButton.performClick();
            assertFalse(activity.viewModel.isMirroring());
            // Polls until the receiver has stopped and the position LiveData holds a value.
            waitFor(() -> !appleTv.isPlaying() && activity.viewModel.getPositionLiveData().getValue() != null);
        } finally {
            appleTv.stop();
            tv.stop();
            System.clearProperty(ControlPoint.SSDP_ADDRESS_SETTING);
        }
    }

    @Test
    public void backWhileCastingAndExitClosesTheLesson() throws Exception {
        StandInTv tv = new StandInTv("Living room TV", "uuid:stand-in-tv-24");
        System.setProperty(ControlPoint.SSDP_ADDRESS_SETTING, tv.start());
        try {
            VideoLessonActivity activity = Robolectric.buildActivity(VideoLessonActivity.class, videoLesson()).setup().get();
            StandardGSYVideoPlayer player = activity.findViewById(R.id.video_player);
            waitFor(player::isPlaying);
            activity.castButton.performClick();
            CastScreenDialog dialog = activity.castDialog;
            int item = searchUntilListed(dialog, "Living room TV");
            dialog.deviceList.performItemClick(dialog.adapter.getView(item, null, dialog.deviceList), item, item);
            waitFor(() -> activity.exitDialog != null && activity.exitDialog.isShowing() && activity.viewModel.isMirroring());

            // Back in the cast dialog asks whether to leave; leaving closes the lesson.
            activity.exitDialog.backIcon.performClick();
            // Idling lets the exit fragment be added before its view is used.
            shadowOf(Looper.getMainLooper()).idle();
            activity.gameExitFragment.getView().findViewById(R.id.iv_game_exit).performClick();
            assertTrue(activity.isFinishing());
        } finally {
            tv.stop();
            System.clearProperty(ControlPoint.SSDP_ADDRESS_SETTING);
        }
    }

    @Test
    public void castFileServerServesTheOpeningVideosButNoPrivateFile() throws Exception {
        // The opening video is written into the header video folder, and the device identify file
        // is written next to the app's private data, so each request below has a real file behind
        // it.
        java.io.File video = new java.io.File(VideoHeaderReousrceHelper.INSTANCE.getResourcePath(), "opening.mp4");
        video.getParentFile().mkdirs();
        java.nio.file.Files.write(video.toPath(), "video".getBytes());
        java.io.File secret = FileUtil.getDeviceIdentifyIdFile(app);
        java.nio.file.Files.write(secret.toPath(), "device-id".getBytes());

        // The body follows the blank line that ends the headers, so a served file's response ends
        // with CRLF CRLF and then its bytes, here video.
        assertTrue(fetch(video.getPath()).endsWith("\r\n\r\nvideo"));
        assertTrue(fetch(secret.getPath()).startsWith("HTTP/1.1 404"));
        // A path that climbs out of the video folder with .. must get a 404 as well.
        assertTrue(fetch(video.getParent() + "/../data/device_identify_id").startsWith("HTTP/1.1 404"));
    }

    /** One GET to the cast file server the AirPlay player starts, over a connected socket pair. */
    private static String fetch(String path) throws Exception {
        // ServerSocket(0) takes a free port. The client connects before accept, so accept returns
        // the server side of an already open pair.
        try (java.net.ServerSocket listener = new java.net.ServerSocket(0);
             java.net.Socket client = new java.net.Socket("127.0.0.1", listener.getLocalPort());
             java.net.Socket accepted = listener.accept()) {
            // The whole request is written before serve reads it, so serve can run on this thread
            // without a second one.
            client.getOutputStream().write(("GET " + path + " HTTP/1.1\r\n\r\n").getBytes());
            new HttpServer().serve(accepted);
            // Shutting the output of the served side gives the client end-of-stream, so
            // readAllBytes returns the full response.
            accepted.shutdownOutput();
            return new String(client.getInputStream().readAllBytes());
        }
    }

    /** The address the app announces and browses on: the first non-loopback IPv4 one. */
    static java.net.InetAddress networkAddress() throws Exception {
        // Interfaces and their addresses are scanned in the order the JVM lists them, and the
        // first match wins.
        for (java.net.NetworkInterface nif : java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())) {
            for (java.net.InetAddress address : java.util.Collections.list(nif.getInetAddresses())) {
                if (!address.isLoopbackAddress() && address instanceof java.net.Inet4Address) {
                    return address;
                }
            }
        }
        throw new AssertionError("no network address");
    }

    /**
     * Runs the dialog's search ticks in step with the search instead of by its 1 s timer (which, on
     * a loaded machine, can end the search or the connect wait before the device answers): attaches
     * the search, waits until the device manager has found the named device, lets the dialog list
     * it and gives its place in the list.
     */
    public static int searchUntilListed(CastScreenDialog dialog, String name) throws Exception {
        // Cancelling the timer stops its own ticks, so only advanceSearch drives the search from
        // here.
        dialog.timer.cancel();
        // Idling first lets anything the timer already posted run before the manual steps.
        shadowOf(Looper.getMainLooper()).idle();
        // Steps until searchCount reaches 2: from 0 that takes two calls, and from 2 or more it
        // takes none.
        while (dialog.searchCount < 2) {
            dialog.advanceSearch();
        }
        waitFor(() -> {
            try {
                // getItems is read while discovery threads may be changing it. A
                // ConcurrentModificationException counts as not found yet, and the poll tries
                // again.
                return dialog.deviceManager.getItems().values().stream().anyMatch(d -> name.equals(d.getName()));
            } catch (java.util.ConcurrentModificationException busy) {
                return false;
            }
        });
        // One more step lets the dialog copy the found devices into its adapter.
        dialog.advanceSearch();
        // A missing entry gives -1 from position and fails here with an assertion rather than a
        // bad click later.
        assertTrue(position(dialog, name) >= 0);
        return position(dialog, name);
    }

    /** Where the dialog lists the named device, or -1. */
    public static int position(CastScreenDialog dialog, String name) {
        // A null adapter, meaning nothing is listed yet, gives -1.
        for (int i = 0; dialog.adapter != null && i < dialog.adapter.getCount(); i++) {
            if (name.equals(dialog.adapter.getItem(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    private JsonObject call(String method, String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path);
        // The header is added only once the test holds a token, so the register call goes out
        // without it.
        if (token != null) {
            request.header("Authorization", token);
        }
        // Without a body the builder keeps its default method, GET, so method takes effect only
        // when JSON is sent.
        if (json != null) {
            request.method(method, RequestBody.create(MediaType.get("application/json"), json));
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            // Only the response's data object is returned; for example, the register call's data
            // is what parses as an Account.
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /** Waits for what the app does on its threads (at most a minute, on a loaded machine). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is 60 s of wall-clock time. Each round idles 100 ms of app time, then
        // sleeps 20 ms of real time so background threads can post.
        long end = System.currentTimeMillis() + 60000;
        // The condition is checked before any idling, so one that already holds returns at once.
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
