package com.alvetro.niuwa.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import app.cocos.ipc.ICocosCallback;
import app.cocos.ipc.ICocosResDownloadCallback;
import app.cocos.ipc.LessonPackageService;
import app.db2.DaoManager;
import app.lessondetail.api.LessonDetailApi;
import app.login.AccountManager;
import app.network2.LessonApi;
import app.service.ServiceLocator;
import appserver.AppServer;

import com.alvetro.intl.AppEnvironment;
import com.alvetro.intl.R;
import com.alvetro.niuwa.module.game.cocosloading.FixGuaGameLoading;
import com.alvetro.niuwa.module.game.download.v2.LessonPackageManager;
import com.alvetro.niuwa.module.game.download.v2.LessonPackageManagerService;
import com.alvetro.niuwa.module.superroadmap.subcourse.fix.FixGuaNativeGameActivity;
import com.bravomex.lessondetail2.FixRoadLessonDetailActivity;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.cocos2dx.lib.Cocos2dxStandardVideoHelper;
import org.cocos2dx.lib.Cocos2dxStandardVideoPlayer;
import org.json.JSONException;
import org.json.JSONObject;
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
import org.robolectric.shadows.ShadowLog;

import testsupport.RouterTestSupport;

/** A lesson's game sub-lesson opened from its detail screen, its package from the server replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1000dp-h500dp-land")
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GameLaunchTest {
    private static final String GAME = "com/alvetro/niuwa/module/game/NativeGameActivity";
    private AppServer server;
    private Application app;

    @Before
    public void startApp() throws Exception {
        server = AppServer.start(0);
        AppEnvironment.pointAt(server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        AppEnvironment.signInNewParent("parent@example.com", "Mia", "2019-05");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void idle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** Lesson L1ENW1D1's word game, tapped on its detail screen once the warm-up video before it is done. */
    private Intent gameIntent() throws Exception {
        ServiceLocator.getDefaultService(LessonApi.class).postLessonProgress(RequestBody.create(MediaType.parse("application/json"),
                "{\"bid\":\"" + AccountManager.getInstance().getCurBabyId() + "\",\"lid\":\"L1ENW1D1\",\"sublesson_id\":\"L1ENW1D1-1\"}")).blockingFirst();
        FixRoadLessonDetailActivity detail = Robolectric.buildActivity(FixRoadLessonDetailActivity.class,
                new Intent(app, FixRoadLessonDetailActivity.class).putExtra("id", "L1ENW1D1")).setup().get();
        RecyclerView subs = detail.findViewById(R.id.recycler);
        idle(() -> subs.findViewHolderForAdapterPosition(2) != null);
        subs.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.sub_lesson_container).performClick();
        Intent game = RouterTestSupport.nextStartedActivity(app);
        assertEquals(FixGuaNativeGameActivity.class.getName(), game.getComponent().getClassName());
        return game;
    }

    /** The player started from the lesson, once the engine has loaded the game package. */
    private ActivityController<FixGuaNativeGameActivity> startGame() throws Exception {
        ActivityController<FixGuaNativeGameActivity> controller = Robolectric.buildActivity(FixGuaNativeGameActivity.class, gameIntent()).setup();
        idle(GameLaunchTest::packageLoaded);
        return controller;
    }

    private static boolean packageLoaded() {
        return ShadowLog.getLogsForTag("Cocos2dxActivity").stream().anyMatch(l -> l.msg.startsWith("game package loaded"));
    }

    /** The font file the game's script is given for a font name, through the font bridge. */
    private static File font(String fontName) {
        try {
            String answer = (String) Cocos2dxJavascriptJavaBridge.callStaticMethod("com/bravomex/bridge/CocosBridgeDispatcher", "toNative",
                    "{\"bridge\":\"font\",\"action\":\"getPath\",\"param\":{\"fontName\":\"" + fontName + "\"}}");
            return new File(new JSONObject(answer).getJSONObject("data").optString("path"));
        } catch (ReflectiveOperationException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private String subLessonStatus(int index) {
        return ServiceLocator.getDefaultService(LessonDetailApi.class).fetchLessonDetail("L1ENW1D1", AccountManager.getInstance().getCurBabyId())
                .blockingFirst().getData().getSubLessons().get(index).getStatus();
    }

    @Test
    public void lessonsGameLoadsItsPackageFromTheServerAndItsCompletionIsRecorded() throws Exception {
        FixGuaNativeGameActivity player = Robolectric.buildActivity(FixGuaNativeGameActivity.class, gameIntent()).setup().get();
        assertSame(player, NativeGameActivity.mActivity);
        // The head-video variant shows its own loading dialog while the game package is fetched.
        assertTrue(player.getSupportFragmentManager().findFragmentByTag(NativeGameActivity.TAG) instanceof FixGuaGameLoading);

        // The package the server names for the game is unzipped where the player reads it, and the engine loads it there.
        idle(GameLaunchTest::packageLoaded);
        assertTrue(new File(NativeGameActivity.PATH_PREFIX, "NativeGame/package/index.js").isFile());
        assertTrue(ShadowLog.getLogsForTag("Cocos2dxActivity").stream().anyMatch(
                l -> l.msg.equals("game package loaded from " + NativeGameActivity.PATH_PREFIX + File.separator + "NativeGame")));
        assertNotNull(player.getGLSurfaceView());

        // The game's fonts, asked by name, are files the app has copied.
        for (String name : new String[]{"alvetro-bold", "alvetro-regular", "kaiti"}) {
            idle(() -> font(name).isFile());
            assertTrue(name, font(name).isFile());
        }

        // A finished section is kept in the local game record; the finished game reaches the server.
        String bid = AccountManager.getInstance().getBid();
        Cocos2dxJavascriptJavaBridge.callStaticMethod(GAME, "onSectionCompletedAmplitude", "{\"SectionID\":\"s1\",\"Score\":90,\"Type\":\"game\"}");
        idle(() -> DaoManager.getInstance().queryNativeGameRecords(bid, "L1ENW1D1-2").size() == 1);
        assertEquals(Integer.valueOf(90), DaoManager.getInstance().queryNativeGameRecords(bid, "L1ENW1D1-2").get(0).getScore());

        Cocos2dxJavascriptJavaBridge.callStaticMethod(GAME, "onGameCompleted", "");
        idle(() -> "completed".equals(subLessonStatus(1)));
        assertEquals("completed", subLessonStatus(1));
        assertTrue(DaoManager.getInstance().queryNativeGameRecords(bid, "L1ENW1D1-2").isEmpty());
    }

    /** A game opened with no sub-lesson ticket in its intent is played to its end. */
    @Test
    public void aGameWithoutASubLessonTicketCompletes() throws Exception {
        Intent intent = gameIntent();
        intent.removeExtra("mc_pc_sub_task_ticket");
        Robolectric.buildActivity(FixGuaNativeGameActivity.class, intent).setup();
        idle(GameLaunchTest::packageLoaded);
        Cocos2dxJavascriptJavaBridge.callStaticMethod(GAME, "onGameCompleted", "");
    }

    @Test
    public void whileThePlayerIsInFrontARecordingsDecibelsStopItInTheGame() throws Exception {
        ActivityController<FixGuaNativeGameActivity> controller = startGame();
        FixGuaNativeGameActivity player = controller.get();

        // The game starts a recording with auto-stop; the scorer reports voice, then 1.6 s of quiet.
        NativeGameActivity.startRecordingForAI("");
        NativeGameActivity.SoeResultCallback scorer = player.new SoeResultCallback();
        // Sent to the background meanwhile, the game is not told.
        scorer.onDecibelValue(60);
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        scorer.onDecibelValue(20);
        assertEquals(0, scriptCalls("onStopRecord(\"VOICE_END\")"));

        controller.resume();
        scorer.onDecibelValue(60);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        scorer.onDecibelValue(20);
        assertEquals(1, scriptCalls("onStopRecord(\"VOICE_END\")"));
    }

    /** A game left (its player finished) and the lesson's game opened again in the same process: the second play loads. */
    @Test
    public void aSecondGameInTheSameProcessPlays() throws Exception {
        ActivityController<FixGuaNativeGameActivity> first = startGame();
        first.get().finish();
        first.pause().stop().destroy();
        ShadowLog.clear();
        // Played for a while: the lesson screen takes no second tap within a second of the wall clock,
        // which the looper's idling leaves alone.
        Thread.sleep(1000);

        // The shared GL view, detached from the first player's window, starts a new lifecycle in the second.
        NativeGameGLSurfaceView view = (NativeGameGLSurfaceView) startGame().get().getGLSurfaceView();
        assertTrue(packageLoaded());
        assertEquals(Lifecycle.State.RESUMED, view.getLifecycle().getCurrentState());
    }

    private static long scriptCalls(String script) throws InterruptedException {
        // The engine runs scripts in order on its GL thread: wait until those sent so far have run.
        CountDownLatch ran = new CountDownLatch(1);
        Cocos2dxHelper.runOnGLThread(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        return ShadowLog.getLogsForTag("Cocos2dxJsBridge").stream().filter(l -> script.equals(l.msg)).count();
    }

    /** A video the game script opens (through the engine) plays in the game's frame and pauses when told. */
    @Test
    public void theGamesVideoPlaysInItsFrameAndPauses() throws Exception {
        // Before its package is in place the game has no GL view, so the player's events are not handed to the
        // (absent) native engine: once App's start has bound the package service, a stand-in that fetches nothing
        // takes its place.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, LessonPackageManagerService.class),
                new ComponentName(app, LessonPackageManagerService.class), new LessonPackageService.Stub() {
                    @Override public boolean isRunning() { return false; }
                    @Override public void fetchLessonData(String[] lessons, int lessonIndex, boolean startDownload) {}
                    @Override public void downloadCocosPackage(long manageId, String resId, ICocosResDownloadCallback callback) {}
                    @Override public void copyAndUnzipPresetPackage(ICocosCallback callback) {}
                    @Override public void startPreDownload() {}
                    @Override public void stopPreDownload() {}
                });
        LessonPackageManager.getInstance().preBindeLessonPackageManagerService();
        shadowOf(Looper.getMainLooper()).idle();
        FixGuaNativeGameActivity game = Robolectric.buildActivity(FixGuaNativeGameActivity.class, gameIntent()).setup().get();
        assertNull(game.getGLSurfaceView());

        // What the engine's native code calls when the game script plays a video.
        int tag = Cocos2dxStandardVideoHelper.createVideoWidget();
        Cocos2dxStandardVideoHelper.setVideoUrl(tag, 0, "@assets/res/intro.mp4", 0);
        Cocos2dxStandardVideoHelper.setVideoVisible(tag, true);
        shadowOf(Looper.getMainLooper()).idle();

        Cocos2dxStandardVideoPlayer video = null;
        for (int i = 0; i < game.mFrameLayout.getChildCount(); i++) {
            View child = game.mFrameLayout.getChildAt(i);
            if (child instanceof Cocos2dxStandardVideoPlayer) {
                video = (Cocos2dxStandardVideoPlayer) child;
            }
        }
        assertTrue(video != null && video.isPlaying());

        Cocos2dxStandardVideoHelper.pauseVideo(tag);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(video.isPlaying());
    }
}
