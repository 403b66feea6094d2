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
import com.alvetro.niuwa.module.webview.InternalWebActivity;
import com.alvetro.study.home.StudyFragment;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.childlock.gate.UnlockGate;
import app.core.AppContext;
import app.flags.prefs.PrefsHelper;
import appserver.AppServer;
import lib.app.network.NetworkHub;
import lib.app.network.config.NetworkConfig;
import okhttp3.Interceptor;
import testsupport.RouterTestSupport;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainActivityTest {
    private AppServer server;

    @After
    public void tearDown() {
        RouterTestSupport.reset();
        if (server != null) server.stop();
    }

    @Test
    public void mainOpensStudyAndItsTargetAndKeepsMeBehindTheParentGate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        AppContext.init(app);
        PrefsHelper.init();
        RouterTestSupport.init(app);
        UnlockGate.disabled = false;
        server = AppServer.start(0);
        final String baseUrl = server.baseUrl();
        NetworkHub.INSTANCE.setConfig(app, new NetworkConfig() {
            @Override protected String getBaseUrl() { return baseUrl; }
            @Override protected Interceptor[] getInterceptors() { return new Interceptor[0]; }
            @Override protected String getExtraHeaders() { return ""; }
            @Override protected boolean isDebugMode() { return false; }
            @Override protected boolean isSignEnabled() { return true; }
        });

        Intent start = new Intent(app, MainActivity.class)
                .putExtra("target", "jlgg://universal-web?url=https%3A%2F%2Fh5.example%2Fhelp");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        ShadowLooper.idleMainLooper();

        Fragment study = main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAG_STUDY);
        assertTrue(study instanceof StudyFragment);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(InternalWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.example/help", web.getStringExtra("key_url"));

        BottomTabBar bar = main.findViewById(R.id.main_bottom_tab);
        bar.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        Fragment gate = main.getSupportFragmentManager().findFragmentByTag("ParentUnlockDialogFragment");
        assertNotNull(gate);

        // Closing the gate goes back to Study.
        gate.requireView().findViewById(com.alvetro.common.R.id.close).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.TAG_STUDY, bar.getSelectTab());
    }
}
