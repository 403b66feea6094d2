package analytics;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.core.AppContext;
import app.flags.prefs.PrefsHelper;
import app.tracking.AnalyticsSessionManager;
import appserver.AppServer;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvetro.intl.RouteTableIndex;
import com.alvetro.intl.module.splash.SplashActivity;
import com.tencent.mmkv.MMKV;
import lib.app.network.NetworkHub;
import lib.app.network.config.NetworkConfig;

import okhttp3.Interceptor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** An event the splash screen tracks reaches the senders the analytics session set up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenEventTest {
    private AppServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void splashRestartEventReachesTheSensorsSender() throws Exception {
        // What App.onCreate sets going before the first screen, until App compiles.
        Application app = RuntimeEnvironment.getApplication();
        server = AppServer.start(0);
        AppContext.init(app);
        PrefsHelper.init();
        RouteTableIndex.INSTANCE.write(app);
        ARouter.init(app);
        MMKV.initialize(app);
        String url = server.baseUrl();
        NetworkHub.setConfig(app, new NetworkConfig() {
            @Override protected String getBaseUrl() { return url; }
            @Override protected Interceptor[] getInterceptors() { return new Interceptor[0]; }
            @Override protected String getExtraHeaders() { return ""; }
            @Override protected boolean isDebugMode() { return false; }
            @Override protected boolean isSignEnabled() { return true; }
        });
        new AnalyticsSessionManager().init(app);

        Robolectric.buildActivity(SplashActivity.class).setup();

        boolean sent = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SensorsDataAPI")) {
            sent |= item.msg.startsWith("track restart_success") && item.msg.contains("device_id");
        }
        assertTrue(sent);
    }
}
