/*
 * Robolectric tests of the road map, launched against a local AppServer. startLikeApp starts the
 * server and registers do-nothing binders for the lesson package and native game services, so the
 * road map's binds connect without a game process; stopServer stops the server. Accounts are
 * created by posting to the server's register endpoint and stored in AccountManager. Tests then
 * reach the road map from the splash screen, from a direct intent, or as after registering.
 * downloadOpenings runs the DownloadService the road map started, and assertLands waits for each
 * opening file to match the server's bytes.
 */
package com.bravomex.road;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvetro.intl.AppEnvironment;
import com.alvetro.intl.module.splash.SplashActivity;
import com.alvetro.niuwa.logic.login.Account;
import com.alvetro.lesson.video.VideoLessonActivity;
import com.alvetro.niuwa.module.mainentrance.videoHeader.SubVideoHeaderReousrceHelper;
import com.alvetro.niuwa.module.superroadmap.subcourse.fix.HeadVideoViewProvider;
import com.alvetro.niuwa.module.superroadmap.subcourse.fix.IjkVideoHeadView;
import com.alvetro.niuwa.module.game.download.v2.LessonPackageManager;
import com.alvetro.niuwa.module.game.download.v2.LessonPackageManagerService;
import com.alvetro.niuwa.module.game.download.v2.NativeGameService;
import com.alvetro.niuwa.services.DownloadService;
import com.bravomex.lessondetail2.FixRoadLessonDetailActivity;
import com.bravomex.lessondetail2.SublessonOpeningActivity;
import com.bravomex.road.bean.RoadMapItemBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import app.cocos.ipc.ICocosCallback;
import app.cocos.ipc.ICocosResDownloadCallback;
import app.cocos.ipc.IEngineRestartCallback;
import app.cocos.ipc.LessonPackageService;
import app.cocos.ipc.NativeGameService2;
import app.core.util.common.StringUtils;
import app.kv.KvStore;
import app.login.AccountManager;
import app.network2.LessonApi;
import app.service.ServiceLocator;
import app.road.permission.RoadUnitGuideDialog;
import app.road.map.RoadMapAdapter;
import app.road.map.lesson.NormalLessonViewHolder;
import appserver.AppServer;
import testsupport.RouterTestSupport;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;

/**
 * A logged-in start lands on the road map, which shows the server's lessons of the first level with
 * their icons and fetches the lessons' opening videos, which play before a lesson's first sub-lesson;
 * its level popup switches the map to the level picked.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RoadMapLaunchTest {
    private AppServer server;
    private Application app;

    @Before
    public void startLikeApp() throws Exception {
        server = AppServer.start(0);
        AppEnvironment.pointAt(server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // The game process's services the road map reaches (stop the game, pre-download lessons);
        // nothing runs or downloads in it here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LessonPackageManagerService.class),
                new LessonPackageService.Stub() {
                    // Reports the game as not running; the other methods do nothing.
                    @Override public boolean isRunning() { return false; }
                    @Override public void fetchLessonData(String[] lessons, int lessonIndex, boolean startDownload) {}
                    @Override public void downloadCocosPackage(long manageId, String resId, ICocosResDownloadCallback callback) {}
                    @Override public void copyAndUnzipPresetPackage(ICocosCallback callback) {}
                    @Override public void startPreDownload() {}
                    @Override public void stopPreDownload() {}
                });
        // Binding now makes the package manager connect to the stub above before any screen uses
        // it.
        LessonPackageManager.getInstance().preBindeLessonPackageManagerService();
        // A second stub for the native game service, whose methods all do nothing.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, NativeGameService.class),
                new NativeGameService2.Stub() {
                    @Override public void killProgress() {}
                    @Override public void preStartCocosEngine(boolean isForce, IEngineRestartCallback callback) {}
                    @Override public void prepareVideoHead(String primaryPath, String secondaryPath) {}
                    @Override public void setRestartCocosFlag(int reason) {}
                });
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * At most 60 rounds, each moving the main looper 100 ms and sleeping 20 ms of real time. It
     * stops once done is true and gives up silently otherwise.
     */
    private void idle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * The mail is pasted into the JSON unescaped, so it must hold no quote or backslash. The body
     * asks the server to give the new account a trial membership.
     */
    private void register(String mail) throws Exception {
        String body = "{\"mail\":\"" + mail + "\",\"nick\":\"Mia\",\"birthDesc\":\"2019-05\",\"autoTakeTrialMember\":true}";
        // A blocking call on a fresh client. The try closes the response, and the "data" object of
        // the reply is read as the Account made current.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/api/user/v2/register/account")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute()) {
            JsonObject data = new Gson().fromJson(r.body().string(), JsonObject.class).getAsJsonObject("data");
            AccountManager.getInstance().setAccount(new Gson().fromJson(data, Account.class));
        }
    }

    /** From the launcher to the road map, which the app opens by itself for a signed-in parent. */
    private RoadMapActivity startToRoadMap() throws InterruptedException {
        // For a signed-in parent, the splash screen routes on its own, so only the activity it
        // starts needs to be caught.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The route's interceptors run on ARouter's own thread before the road map starts.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so it is kept in the
        // one-element array on the same call that tests it; a local variable could not be assigned
        // inside the lambda.
        idle(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(RoadMapActivity.class.getName(), started[0].getComponent().getClassName());

        // The road map is built from the captured intent, so it gets the extras the splash route
        // gave it.
        RoadMapActivity road = Robolectric.buildActivity(RoadMapActivity.class, started[0]).setup().get();
        // The level's page is added once the server's road map arrives.
        idle(() -> road.findViewById(R.id.rv_road_map) != null);
        return road;
    }

    /**
     * The road map asks for the lessons' opening videos: DownloadService, which it starts, fetches
     * the lesson opening, and the sub-lesson heads are fetched by the helper itself; each lands
     * where the sub-lesson opening looks for it. Gives the lesson opening's file.
     */
    private File downloadOpenings() throws Exception {
        Intent download;
        // Other started services are drained and discarded until the first intent for
        // DownloadService.
        do {
            download = shadowOf(app).getNextStartedService();
        } while (download != null && !DownloadService.class.getName().equals(download.getComponent().getClassName()));
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 50_000, 50_000); // a device with room
        // Creates the service and delivers the start command with flags 0 and start id 1, as the
        // system would.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        // The lesson opening is expected in the intent's "path" directory, named by
        // StringUtils.md5 of "lesson_opening" plus ".mp4".
        File opening = new File(download.getStringExtra("path"), StringUtils.md5("lesson_opening") + ".mp4");
        assertLands(opening, "lesson_opening.mp4");
        // The head of sub-lesson L1ENW1D2-1 is fetched by the helper itself rather than by
        // DownloadService.
        assertLands(SubVideoHeaderReousrceHelper.INSTANCE.getSubVideoResourcePath("L1ENW1D2-1"), "song_opening.mp4");
        return opening;
    }

    @Test
    public void loggedInStartShowsTheServersRoadMap() throws Exception {
        register("kid@example.org");
        RoadMapActivity road = startToRoadMap();
        RecyclerView list = road.findViewById(R.id.rv_road_map);
        RoadMapAdapter adapter = (RoadMapAdapter) list.getAdapter();
        // Position 1 holds the first lesson, so more than two items means at least one row beyond
        // it.
        assertTrue(adapter.getItemCount() > 2);
        RoadMapItemBean firstLesson = adapter.getDataList().get(1);
        assertEquals("lesson", firstLesson.getType().getType());
        assertEquals("absent", firstLesson.getLesson().getStatus());
        assertTrue(firstLesson.getLesson().isCurrentR());
        // Its icon, the picture the server names, is fetched and drawn (the placeholder is no bitmap).
        ImageView icon = ((NormalLessonViewHolder) list.findViewHolderForAdapterPosition(1)).iconImage;
        idle(() -> icon.getDrawable() instanceof BitmapDrawable);
        assertTrue(String.valueOf(icon.getDrawable()), icon.getDrawable() instanceof BitmapDrawable);
        // Both opening videos must land, which checks that the road map asked for them on launch.
        downloadOpenings();
    }

    @Test
    public void lessonWithALessonOpeningPlaysItsLevelsDownloadedOpeningThenItsSubLesson() throws Exception {
        register("opening@example.org");
        // The first lesson done: the second, whose detail names a lesson opening, is current.
        for (String sub : new String[]{"L1ENW1D1-1", "L1ENW1D1-2", "L1ENW1D1-3"}) {
            // Posts the same progress body as the lesson detail tests, marking each sub-lesson of
            // L1ENW1D1 done.
            ServiceLocator.getDefaultService(LessonApi.class).postLessonProgress(RequestBody.create(MediaType.parse("application/json"),
                    "{\"bid\":\"" + AccountManager.getInstance().getCurBabyId() + "\",\"lid\":\"L1ENW1D1\",\"sublesson_id\":\"" + sub + "\"}")).blockingFirst();
        }
        RoadMapActivity road = startToRoadMap();
        // These URI strings serve both as MediaPlayer data sources and as the paths the head views
        // are expected to report.
        String opening = downloadOpenings().toURI().toString();
        String head = SubVideoHeaderReousrceHelper.INSTANCE.getSubVideoResourcePath("L1ENW1D2-1").toURI().toString();
        for (String clip : new String[]{opening, head}) { // the device's decoder: one-second clips
            // A MediaInfo duration of 1000 ms makes each clip end after one second of looper time.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(clip)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }

        RecyclerView list = road.findViewById(R.id.rv_road_map);
        // Position 2 is the second lesson, L1ENW1D2, which is current once the first is done.
        idle(() -> list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rl_road_lesson_content).performClick();
        Intent open = RouterTestSupport.nextStartedActivity(app);
        assertEquals("L1ENW1D2", open.getStringExtra("id"));
        RecyclerView subs = Robolectric.buildActivity(FixRoadLessonDetailActivity.class, open).setup().get().findViewById(R.id.recycler);
        idle(() -> subs.findViewHolderForAdapterPosition(1) != null);
        subs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sub_lesson_container).performClick();

        Intent start = RouterTestSupport.nextStartedActivity(app);
        assertEquals(SublessonOpeningActivity.class.getName(), start.getComponent().getClassName());
        // Setting up the opening screen starts the clips in order: the lesson opening, then the
        // sub-lesson head.
        Robolectric.buildActivity(SublessonOpeningActivity.class, start).setup();
        IjkVideoHeadView lessonOpening = HeadVideoViewProvider.INSTANCE.getPrimaryVideoHeadView();
        IjkVideoHeadView subLessonHead = HeadVideoViewProvider.INSTANCE.getSecondaryVideoHeadView();
        // The lesson opening plays in the primary view while the secondary view waits.
        idle(lessonOpening::isPlaying);
        assertEquals(opening, lessonOpening.getPath());
        assertFalse(subLessonHead.isPlaying());
        // Then the sub-lesson's own head, then the sub-lesson.
        idle(subLessonHead::isPlaying);
        assertEquals(head, subLessonHead.getPath());
        // Nothing starts while the head is still playing; the video lesson follows once it ends.
        assertNull(shadowOf(app).peekNextStartedActivity());
        idle(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoLessonActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("L1ENW1D2-1", video.getStringExtra("rid"));
    }

    /**
     * The expected bytes come from the server's own media resources. The loop polls up to 200
     * times, 25 ms each plus a main looper idle, about 5 s of real time, until the file length
     * matches. The contents are then compared, with null for a missing file so that the assertion
     * fails with the file path as its message.
     */
    private void assertLands(File file, String served) throws Exception {
        byte[] expected;
        try (InputStream in = AppServer.class.getResourceAsStream("/appserver/media/" + served)) {
            expected = in.readAllBytes();
        }
        for (int i = 0; i < 200 && file.length() != expected.length; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertArrayEquals(file.getPath(), expected, file.exists() ? Files.readAllBytes(file.toPath()) : null);
    }

    private RoadMapActivity openAfterRegistering() throws InterruptedException {
        // The "where" extra set to "register" is what makes the road map offer its unit guide.
        Intent intent = new Intent(app, RoadMapActivity.class).putExtra("where", "register");
        RoadMapActivity road = Robolectric.buildActivity(RoadMapActivity.class, intent).setup().get();
        // Waits for both the map and the guide. On a second open the guide never appears, so the
        // wait runs all its rounds and returns anyway.
        idle(() -> road.findViewById(R.id.rv_road_map) != null
                && road.getSupportFragmentManager().findFragmentByTag("MainRoadGuideDialog") != null);
        return road;
    }

    private static String firstLessonId(RoadMapActivity road) {
        RecyclerView list = road.findViewById(R.id.rv_road_map);
        RoadMapAdapter adapter = list == null ? null : (RoadMapAdapter) list.getAdapter();
        // Returns null until the list, its adapter and at least two items exist. Position 1 is the
        // first lesson, so this doubles as a poll condition.
        return adapter == null || adapter.getItemCount() < 2 ? null : adapter.getDataList().get(1).getLesson().getId();
    }

    /** Taps the level button, then the level at the given row of the popup it opens. */
    private void pickLevel(RoadMapActivity road, int row) throws InterruptedException {
        // The level button's inner ll_button_view takes the click that opens the level popup.
        road.findViewById(R.id.bt_road_level).findViewById(com.bravomex.widget.R.id.ll_button_view).performClick();
        // The popup the tap just showed is the latest one the shadow application recorded.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        RecyclerView levels = popup.getContentView().findViewById(R.id.rv_road_map_level);
        idle(() -> levels.findViewHolderForAdapterPosition(row) != null);
        // Row 0 is level 1 and row 1 is level 2, as the lesson ids checked after each pick show.
        levels.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @Test
    public void pickingALevelShowsThatLevelsLessons() throws Exception {
        register("levels@example.org");
        RoadMapActivity road = Robolectric.buildActivity(RoadMapActivity.class, new Intent(app, RoadMapActivity.class)).setup().get();
        idle(() -> firstLessonId(road) != null);
        assertEquals("L1ENW1D1", firstLessonId(road));

        pickLevel(road, 1);
        idle(() -> "L2ENW1D1".equals(firstLessonId(road)));
        assertEquals("L2ENW1D1", firstLessonId(road));
        TextView button = road.findViewById(R.id.bt_road_level).findViewById(com.bravomex.widget.R.id.tv_button_title);
        assertEquals("Level 2", button.getText().toString());

        Thread.sleep(800); // the level button takes one tap per 800 ms
        pickLevel(road, 0);
        idle(() -> "L1ENW1D1".equals(firstLessonId(road)));
        assertEquals("L1ENW1D1", firstLessonId(road));
    }

    @Test
    public void unitGuideAfterRegisteringShowsOncePerUser() throws Exception {
        register("new@example.org");
        // The key includes the user id, so the guide's shown flag is kept per user.
        String key = "road_map_guide_" + AccountManager.getInstance().getUserId() + "_week";

        RoadMapActivity first = openAfterRegistering();
        assertTrue(first.getSupportFragmentManager().findFragmentByTag("MainRoadGuideDialog") instanceof RoadUnitGuideDialog);
        // Showing the guide sets the flag, which is what hides the guide on the second open.
        assertTrue(KvStore.getDefault().getBoolean(key, false));

        RoadMapActivity again = openAfterRegistering();
        assertEquals(null, again.getSupportFragmentManager().findFragmentByTag("MainRoadGuideDialog"));
    }
}
