package org.cocos2dx.lib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alvetro.common.service.TrackGameLifeCycleService;
import com.alvetro.niuwa.module.game.download.v2.LessonPackageManagerService;
import com.alvetro.niuwa.module.superroadmap.subcourse.fix.FixGuaNativeGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J19: a video the game script opens (through the engine) plays in the game's frame and pauses when told. */
@RunWith(RobolectricTestRunner.class)
public class GameVideoTest {

    private static void bindable(Application app, Class<? extends Service> service) {
        Service created = Robolectric.buildService(service).create().get();
        Intent intent = new Intent(app, service);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, service), created.onBind(intent));
    }

    @Test
    public void theGamesVideoPlaysInItsFrameAndPauses() {
        Application app = RuntimeEnvironment.getApplication();
        bindable(app, LessonPackageManagerService.class);
        bindable(app, TrackGameLifeCycleService.class);
        Intent intent = new Intent(app, FixGuaNativeGameActivity.class)
                .putExtra("id", "L1U1L1")
                .putExtra("sub_lesson_id", "L1U1L1S1")
                .putExtra("rid", "game-1")
                .putExtra("typ", "native_game")
                .putExtra("click_time", 1L);
        FixGuaNativeGameActivity game = Robolectric.buildActivity(FixGuaNativeGameActivity.class, intent).setup().get();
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
