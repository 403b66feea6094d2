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

import com.alvetro.intl.R;
import com.alvetro.niuwa.logic.login.Account;
import com.alvetro.niuwa.logic.network.json.LessonDetailData;
import com.alvetro.niuwa.module.mcphonics.detail.Model.McPcSubTaskTicket;
import com.bravomex.android.video.caption.widget.VideoCaptionsView;
import com.bravomex.android.video.player.ui.StandardGSYVideoPlayer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.concurrent.Callable;

import com.alvetro.intl.AppEnvironment;
import dlna.castscreen.CastScreenDialog;
import dlna.tv.StandInTv;
import app.flags.prefs.PrefsHelper;
import app.login.AccountManager;
import appserver.AppServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.cybergarage.upnp.ControlPoint;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * J24: a video sub-lesson opened as SubLessonLauncher opens it loads its video from the server,
 * plays it with captions, posts the sub-lesson's progress, and keeps the position on exit.
 * J25: its cast button finds the TV on this machine and casts the lesson's video to it.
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
        JsonObject registered = call("POST", "/api/user/v2/register/account",
                "{\"mail\":\"kid@example.com\",\"nick\":\"Tom\",\"birthDesc\":\"2019-05\",\"autoTakeTrialMember\":true}");
        Account account = new Gson().fromJson(registered, Account.class);
        token = account.getAuth();
        AccountManager.getInstance().setAccount(account);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The screen as SubLessonLauncher opens it for the first lesson's video sub-lesson. */
    private Intent videoLesson(boolean screenProjection) throws Exception {
        String bid = AccountManager.getInstance().getCountry();
        JsonObject detailJson = call("GET", "/api/lesson/detail/v2?lid=L1W1D1&bid=" + bid, null);
        LessonDetailData detail = new Gson().fromJson(detailJson, LessonDetailData.class);
        LessonDetailData.SubLesson video = detail.getSubLessons().get(0);
        video.setConfig(new java.util.HashMap<>());
        video.getConfig().put("version", "2.5");
        video.getConfig().put("screenProjection", screenProjection);
        McPcSubTaskTicket ticket = new Gson().fromJson(
                "{\"lesson\":{\"_id\":\"L1W1D1\",\"subs\":[{\"_id\":\"L1W1D1-1\"}]},\"position\":0}", McPcSubTaskTicket.class);
        return new Intent(app, VideoLessonActivity.class)
                .putExtra("course_id", "L1W1D1")
                .putExtra("mc_pc_sub_task_ticket", ticket)
                .putExtra("reportId", "L1W1D1-1")
                .putExtra("param_sublesson_data", video)
                .putExtra("param_lesson_data", detail);
    }

    @Test
    public void videoSubLessonPlaysWithCaptionsPostsProgressAndKeepsThePosition() throws Exception {
        String bid = AccountManager.getInstance().getCountry();
        Intent intent = videoLesson(false);

        ActivityController<VideoLessonActivity> controller = Robolectric.buildActivity(VideoLessonActivity.class, intent).setup();
        VideoLessonActivity activity = controller.get();
        StandardGSYVideoPlayer player = activity.findViewById(R.id.video_player);
        waitFor(player::isPlaying);
        assertEquals(server.baseUrl() + "/media/L1W1D1-1.mp4", activity.videoUrl);

        waitFor(() -> "completed".equals(call("GET", "/api/lesson/detail/v2?lid=L1W1D1&bid=" + bid, null)
                .getAsJsonArray("subs").get(0).getAsJsonObject().get("status").getAsString()));

        VideoCaptionsView captions = activity.findViewById(R.id.caption);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> "Hello! Hello!".equals(captions.engView.getText().toString()));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        long position = player.getVideoCurrentPosition();
        activity.onBackPressed();
        activity.gameExitFragment.mCallBack.onExitClick();
        assertTrue(activity.isFinishing());
        activity.viewModel.initVideo("L1W1D1");
        assertTrue(activity.viewModel.getLastPlayPosition() >= position);
    }

    @Test
    public void onMobileDataItAsksFirstAndPlaysOnlyOnceConfirmed() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        VideoLessonActivity activity = Robolectric.buildActivity(VideoLessonActivity.class, videoLesson(false)).setup().get();
        StandardGSYVideoPlayer player = activity.findViewById(R.id.video_player);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        android.app.AlertDialog confirm = activity.confirmDialog.dialog;
        assertTrue(confirm.isShowing());
        assertFalse(player.isPlaying());
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(player::isPlaying);
    }

    @Test
    public void castButtonFindsTheTvCastsTheLessonVideoAndExitsCasting() throws Exception {
        StandInTv tv = new StandInTv("Living room TV", "uuid:stand-in-tv-24");
        System.setProperty(ControlPoint.SSDP_ADDRESS_SETTING, tv.start());
        try {
            VideoLessonActivity activity = Robolectric.buildActivity(VideoLessonActivity.class, videoLesson(true)).setup().get();
            StandardGSYVideoPlayer player = activity.findViewById(R.id.video_player);
            waitFor(player::isPlaying);

            activity.castButton.performClick();
            CastScreenDialog dialog = activity.castDialog;
            assertTrue(dialog.isShowing());
            assertFalse(player.isPlaying());
            // The dialog's help opens the cast guide, a page the server serves.
            dialog.findViewById(R.id.ll_cast_screen_helper).performClick();
            String guide = shadowOf(activity).getNextStartedActivity().getStringExtra("key_url");
            try (okhttp3.Response page = new OkHttpClient().newCall(new Request.Builder()
                    .url(server.baseUrl() + android.net.Uri.parse(guide).getPath()).build()).execute()) {
                assertEquals(200, page.code());
                assertTrue(page.body().string().contains("</html>"));
            }
            int item = searchUntilListed(dialog, "Living room TV");
            dialog.deviceList.performItemClick(dialog.adapter.getView(item, null, dialog.deviceList), item, item);

            waitFor(() -> activity.videoUrl.equals(tv.getPlayingUrl()));
            waitFor(() -> activity.exitDialog != null && activity.exitDialog.isShowing());
            assertEquals("Living room TV", activity.exitDialog.equipmentNameV3.getText().toString());
            assertTrue(activity.viewModel.isMirroring());
            assertTrue(PrefsHelper.getString("PREFS_LAST_CAST_SCREEN_WIFI__EQUIPMENT_INFO", "").endsWith("-Living room TV"));

            activity.exitDialog.exitButton.performClick();
            assertFalse(activity.viewModel.isMirroring());
            waitFor(() -> !tv.isPlaying());
        } finally {
            tv.stop();
            System.clearProperty(ControlPoint.SSDP_ADDRESS_SETTING);
        }
    }

    /**
     * Runs the dialog's search ticks in step with the search instead of by its 1 s timer (which, on
     * a loaded machine, can end the search or the connect wait before the device answers): attaches
     * the search, waits until the device manager has found the named device, lets the dialog list
     * it and gives its place in the list.
     */
    public static int searchUntilListed(CastScreenDialog dialog, String name) throws Exception {
        dialog.timer.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        while (dialog.searchCount < 2) {
            dialog.advanceSearch();
        }
        waitFor(() -> {
            try {
                return dialog.deviceManager.getItems().values().stream().anyMatch(d -> name.equals(d.getName()));
            } catch (java.util.ConcurrentModificationException busy) {
                return false;
            }
        });
        dialog.advanceSearch();
        assertTrue(position(dialog, name) >= 0);
        return position(dialog, name);
    }

    /** Where the dialog lists the named device, or -1. */
    public static int position(CastScreenDialog dialog, String name) {
        for (int i = 0; dialog.adapter != null && i < dialog.adapter.getCount(); i++) {
            if (name.equals(dialog.adapter.getItem(i).getName())) {
                return i;
            }
        }
        return -1;
    }

    private JsonObject call(String method, String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path);
        if (token != null) {
            request.header("Authorization", token);
        }
        if (json != null) {
            request.method(method, RequestBody.create(MediaType.get("application/json"), json));
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /** Waits for what the app does on its threads (at most a minute, on a loaded machine). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
