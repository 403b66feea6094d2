/*
 * Starts App through the manifest after its saved environment setting has been pointed at a fixed
 * URL, then checks that the app's domain comes from that setting and that ARouter resolves two
 * activity routes and one provider route.
 */
package com.alvetro.intl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvetro.common.router.RefreshPushTokenService;
import com.alvetro.intl.module.MainActivity;
import com.alvetro.niuwa.module.webview.InternalWebActivity;

import app.core.util.common.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** App.onCreate as the manifest starts it: the saved environment picks the server, and every route group is found. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppTest {
    @Test
    public void startReadsTheEnvironmentSettingAndFindsTheRouteTables() throws Exception {
        // Must run before getApplication; with lazy loading, App.onCreate reads the preferences
        // file only then.
        AppEnvironment.pointAt("http://localhost:8123");
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);

        assertEquals("http://localhost:8123", AppConfig.getDomainUrl());
        assertEquals(MainActivity.class, destination("/app/main"));
        assertEquals(InternalWebActivity.class, destination("/web/internalWeb"));
        // A provider path returns the service object itself.
        assertTrue(ARouter.getInstance().build("/push/refresh_push_token").navigation() instanceof RefreshPushTokenService);
    }

    /**
     * LogisticsCenter.completion fills the postcard from the route tables without starting
     * anything, so the destination class can be compared directly.
     */
    private static Class<?> destination(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        return postcard.getDestination();
    }
}
