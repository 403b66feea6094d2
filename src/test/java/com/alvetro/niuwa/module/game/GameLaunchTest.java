package com.alvetro.niuwa.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alvetro.common.service.TrackGameLifeCycleService;
import com.alvetro.niuwa.module.game.cocosloading.FixGuaGameLoading;
import com.alvetro.niuwa.module.game.download.v2.LessonPackageManagerService;
import com.alvetro.niuwa.module.superroadmap.subcourse.fix.FixGuaNativeGameActivity;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxStandardVideoHelper;
import org.cocos2dx.lib.Cocos2dxStandardVideoPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** J19: a sub-lesson launch, with the extras SubLessonLauncher writes, reaching the game player. */
@RunWith(RobolectricTestRunner.class)
public class GameLaunchTest {

    private static void bindable(Application app, Class<? extends Service> service) {
        Service created = Robolectric.buildService(service).create().get();
        Intent intent = new Intent(app, service);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, service), created.onBind(intent));
    }

    private ActivityController<FixGuaNativeGameActivity> start() {
        Application app = RuntimeEnvironment.getApplication();
        // The host hands each bound service's binder to its client, as Android does.
        bindable(app, LessonPackageManagerService.class);
        bindable(app, TrackGameLifeCycleService.class);
        Intent intent = new Intent(app, FixGuaNativeGameActivity.class)
                .putExtra("id", "L1U1L1")
                .putExtra("sub_lesson_id", "L1U1L1S1")
                .putExtra("rid", "game-1")
                .putExtra("typ", "native_game")
                .putExtra("click_time", 1L);
        return Robolectric.buildActivity(FixGuaNativeGameActivity.class, intent).setup();
    }

    @Test
    public void subLessonLaunchOpensThePlayer() {
        FixGuaNativeGameActivity player = start().get();
        assertSame(player, NativeGameActivity.mActivity);
        // The head-video variant shows its own loading dialog while the game package is fetched.
        assertTrue(player.getSupportFragmentManager().findFragmentByTag(NativeGameActivity.TAG) instanceof FixGuaGameLoading);
        assertNotNull(player.mFrameLayout);
    }

    @Test
    public void whileThePlayerIsInFrontARecordingsDecibelsStopItInTheGame() throws Exception {
        ActivityController<FixGuaNativeGameActivity> controller = start();
        FixGuaNativeGameActivity player = controller.get();
        // The engine shows the game (as once the package is in place).
        player.startRenderGame();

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

    private static long scriptCalls(String script) throws InterruptedException {
        // The engine runs scripts in order on its GL thread: wait until those sent so far have run.
        CountDownLatch ran = new CountDownLatch(1);
        Cocos2dxHelper.runOnGLThread(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        return ShadowLog.getLogsForTag("Cocos2dxJsBridge").stream().filter(l -> script.equals(l.msg)).count();
    }

    /** A video the game script opens (through the engine) plays in the game's frame and pauses when told. */
    @Test
    public void theGamesVideoPlaysInItsFrameAndPauses() {
        FixGuaNativeGameActivity game = start().get();
        // No GL view yet, so the player's events are not handed to the (absent) native engine.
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
