/*
 * Starts MainActivity with a deep-link target and checks these in order: the Study fragment is
 * shown under MainActivity.TAG_STUDY, the target opens the internal web screen with its url
 * decoded, and the second bottom tab raises the parent unlock gate, whose close button returns to
 * Study. The test starts the server replacement into the server field, and tearDown stops it.
 */
package com.alvetro.intl.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alvetro.intl.R;
import com.alvetro.intl.view.BottomTabBar;
import com.alvetro.login.ui.LoginActivity;
import com.alvetro.niuwa.module.webview.InternalWebActivity;
import com.alvetro.study.home.StudyFragment;

import org.junit.After;

import testsupport.RouterTestSupport;
import com.alvetro.intl.AppEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.childlock.gate.UnlockGate;
import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainActivityTest {
    private AppServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void mainOpensStudyAndItsTargetAndKeepsMeBehindTheParentGate() throws Exception {
        server = AppServer.start(0);
        AppEnvironment.pointAt(server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // UnlockGate.disabled is static and so outlives a single test; setting it false here makes
        // the second tab show the gate further down.
        UnlockGate.disabled = false;

        Intent start = new Intent(app, MainActivity.class)
                .putExtra("target", "jlgg://universal-web?url=https%3A%2F%2Fh5.example%2Fhelp");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        // Runs whatever setup posted to the main thread before the fragments and the started
        // activities are checked.
        ShadowLooper.idleMainLooper();

        Fragment study = main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_STUDY);
        assertTrue(study instanceof StudyFragment);
        Intent web = RouterTestSupport.nextStartedActivity(app, LoginActivity.class);
        assertEquals(InternalWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.example/help", web.getStringExtra("key_url"));

        BottomTabBar bar = main.findViewById(R.id.main_bottom_tab);
        // Child 1 is the second tab. With the gate enabled, the click is expected to add
        // ParentUnlockDialogFragment.
        bar.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        Fragment gate = main.getSupportFragmentManager().findFragmentByTag("ParentUnlockDialogFragment");
        assertNotNull(gate);

        // Closing the gate goes back to Study.
        gate.requireView().findViewById(com.alvetro.common.R.id.close).performClick();
        ShadowLooper.idleMainLooper();
        // getSelectTab returns a tag, compared with the same constant that was used to find the
        // Study fragment.
        assertEquals(MainActivity.TAG_STUDY, bar.getSelectTab());
    }
}
