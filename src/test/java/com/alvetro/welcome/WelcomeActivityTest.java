/*
 * A single Robolectric test of WelcomeActivity against a local AppServer. Opening the screen alone
 * marks the welcome as shown in WelcomeStore. Each tap on the confirm button moves the banner one
 * page on. On the third page the button shows the get-started text and opens LoginActivity, after
 * which the welcome screen finishes. The server is started inside the test and stopped in
 * tearDown.
 */
package com.alvetro.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.alvetro.login.ui.LoginActivity;
import com.youth.banner.Banner;

import org.junit.After;
import com.alvetro.intl.AppEnvironment;
import appserver.AppServer;
import org.robolectric.annotation.experimental.LazyApplication;
import org.junit.Test;

import testsupport.RouterTestSupport;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.onboarding.WelcomeStore;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WelcomeActivityTest {

    /**
     * Held in a field so tearDown can stop the server the test started.
     */
    private AppServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void welcomePagesMarkShownAndStepToGetStarted() throws Exception {
        server = AppServer.start(0);
        AppEnvironment.pointAt(server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        WelcomeActivity activity = controller.get();
        // Checked straight after setup, so the flag is set just by showing the screen, before any
        // tap.
        assertTrue(WelcomeStore.INSTANCE.isShowedWelcome());

        Banner<?, ?> banner = activity.findViewById(R.id.banner);
        TextView confirm = activity.findViewById(R.id.confirm);
        assertEquals(0, banner.getCurrentItem());
        confirm.performClick();
        // 500 ms of looper time lets the page change settle before the banner's current item is
        // read.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, banner.getCurrentItem());
        confirm.performClick();
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(2, banner.getCurrentItem());
        assertEquals(activity.getString(R.string.home_welcome_page_btn_get_started), confirm.getText().toString());

        // On the last page the button opens login.
        confirm.performClick();
        // RouterTestSupport reports the login intent that the last page's tap started.
        Intent login = RouterTestSupport.nextStartedActivity(app);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Welcome closes once login has opened.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        assertTrue(activity.isFinishing());
    }
}
