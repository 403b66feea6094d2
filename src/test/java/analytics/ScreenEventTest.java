/*
 * Starts a local server, points the app at it and launches the splash screen. The test passes when
 * a line logged under the tag it reads reports restart_success with a device_id.
 */
package analytics;

import static org.junit.Assert.assertTrue;

import appserver.AppServer;
import com.alvetro.intl.AppEnvironment;
import com.alvetro.intl.module.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

/** An event the splash screen tracks reaches the senders the analytics session set up. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ScreenEventTest {
    private AppServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void splashRestartEventReachesTheSensorsSender() throws Exception {
        // Port 0 lets the system pick a free port, so baseUrl has to be read after start.
        server = AppServer.start(0);
        AppEnvironment.pointAt(server.baseUrl());
        // The application loads lazily, so it is created here, after the environment already
        // points at the server.
        RuntimeEnvironment.getApplication();

        Robolectric.buildActivity(SplashActivity.class).setup();

        boolean sent = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SensorsDataAPI")) {
            // The |= keeps sent true once any line matches.
            sent |= item.msg.startsWith("track restart_success") && item.msg.contains("device_id");
        }
        assertTrue(sent);
    }
}
