package com.alvetro.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.tencent.mmkv.MMKV;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;

import testsupport.RouterTestSupport;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.onboarding.WelcomeStore;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WelcomeActivityTest {

    @After
    public void tearDown() {
        RouterTestSupport.reset();
    }

    @Test
    public void welcomePagesMarkShownAndStepToGetStarted() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        RouterTestSupport.init(app);
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        WelcomeActivity activity = controller.get();
        assertTrue(WelcomeStore.INSTANCE.isShowedWelcome());

        Banner<?, ?> banner = activity.findViewById(R.id.banner);
        TextView confirm = activity.findViewById(R.id.confirm);
        assertEquals(0, banner.getCurrentItem());
        confirm.performClick();
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, banner.getCurrentItem());
        confirm.performClick();
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(2, banner.getCurrentItem());
        assertEquals(activity.getString(R.string.home_welcome_page_btn_get_started), confirm.getText().toString());
    }
}
