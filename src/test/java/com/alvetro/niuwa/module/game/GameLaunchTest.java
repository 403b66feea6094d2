package com.alvetro.niuwa.module.game;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;

import com.alvetro.common.service.TrackGameLifeCycleService;
import com.alvetro.niuwa.module.game.cocosloading.FixGuaGameLoading;
import com.alvetro.niuwa.module.game.download.v2.LessonPackageManagerService;
import com.alvetro.niuwa.module.superroadmap.subcourse.fix.FixGuaNativeGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J19: a sub-lesson launch, with the extras SubLessonLauncher writes, reaching the game player. */
@RunWith(RobolectricTestRunner.class)
public class GameLaunchTest {

    private static void bindable(Application app, Class<? extends Service> service) {
        Service created = Robolectric.buildService(service).create().get();
        Intent intent = new Intent(app, service);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, service), created.onBind(intent));
    }

    private FixGuaNativeGameActivity launch() {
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
        ActivityController<FixGuaNativeGameActivity> controller = Robolectric.buildActivity(FixGuaNativeGameActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void subLessonLaunchOpensThePlayer() {
        FixGuaNativeGameActivity player = launch();
        assertSame(player, NativeGameActivity.mActivity);
        // The head-video variant shows its own loading dialog while the game package is fetched.
        assertTrue(player.getSupportFragmentManager().findFragmentByTag(NativeGameActivity.TAG) instanceof FixGuaGameLoading);
        assertNotNull(player.mFrameLayout);
    }
}
