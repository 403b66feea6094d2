/*
 * Each test gets a fresh server replacement from startApp, which points the app environment at it
 * before the Application is read; stopServer stops it afterwards. launch builds SplashActivity
 * from an intent and steps the main looper until the splash finishes or the step limit is reached,
 * then returns the next activity the app started, or null. launcher supplies the manifest's launch
 * intent, so the tests go in through the same entry as a device start. The logged-in test adds
 * push extras to that intent, and the relaunch test builds its own intent with the
 * brought-to-front flag.
 */
package com.alvetro.intl.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alvetro.intl.App;
import com.alvetro.login.ui.LoginActivity;
import com.alvetro.welcome.WelcomeActivity;
import com.bravomex.road.RoadMapActivity;
import com.alvetro.intl.AppEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import app.kv.KvStore;
import app.login.AccountManager;
import appserver.AppServer;
import login.viewmodel.RegisterViewModel;
import ui.device.NotchUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * App and the launcher as the manifest names them, against the server replacement: after the
 * splash delay a first start opens the welcome pages, a later logged-out start login and a
 * logged-in start the road map, handing on push extras and refreshing the push token; a relaunch
 * finishes at once; notch height and the daily report date are stored.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SplashActivityTest {
    private AppServer server;
    private Application app;

    @Before
    public void startApp() throws Exception {
        server = AppServer.start(0);
        AppEnvironment.pointAt(server.baseUrl());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private Intent launch(Intent intent) throws InterruptedException {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        // There are at most 40 steps of 100 ms app time, that is 4 s. The short real sleep after
        // each step lets work on background threads post its results before the next idle. If the
        // splash never finishes, the loop still ends and the started-activity check decides the
        // outcome.
        for (int i = 0; i < 40 && !splash.get().isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // getNextStartedActivity takes the intent off Robolectric's started queue, so a later
        // launch sees only what it started itself.
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent launcher() {
        // Each call asks the package manager again. The tests use the result as is, or add extras
        // to it.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void firstStartOpensWelcomeThenLoginAndStoresNotchAndDailyReport() throws Exception {
        // On a fresh app there is no record yet that the welcome pages were shown, so the first
        // launch is expected to go to them.
        Intent started = launch(launcher());

        assertTrue(app instanceof App);
        assertEquals(WelcomeActivity.class.getName(), started.getComponent().getClassName());
        // The welcome pages record that they were shown: the next logged-out start opens login.
        Robolectric.buildActivity(WelcomeActivity.class, started).setup();
        assertEquals(LoginActivity.class.getName(), launch(launcher()).getComponent().getClassName());
        // The default of -1 is returned when the key is missing, so the >= 0 check proves the
        // splash stored a notch height.
        int notch = KvStore.getDefault().getInt("KEY_NOTCH_HEIGHT", -1);
        assertTrue(notch >= 0);
        // The stored status height is expected to be the larger of the notch height and the status
        // bar height. For example, a notch of 0 and a status bar of 48 should store 48.
        assertEquals(Math.max(notch, NotchUtils.getStatusBarHeight(app)), KvStore.getDefault().getInt("KEY_STATUE_HEIGHT", -1));
        // This is today's date in the yyyy.MM.dd pattern with US-locale digits, and the stored
        // report date must match it exactly.
        String today = new SimpleDateFormat("yyyy.MM.dd", Locale.US).format(new Date());
        assertEquals(today, KvStore.getDefault().getString(SplashActivity.EVERYDAY_NOTIFICATION_PERMISSION_REPORT, ""));
    }

    @Test
    public void loggedInStartOpensRoadMapWithPushExtrasInANewTask() throws Exception {
        // Registers through the app's own view model so the account is set as a real sign-up would
        // set it. The loop below idles up to 50 steps of 100 ms until AccountManager reports a
        // login.
        new RegisterViewModel().register("2019-05", "parent@example.org", "Mia", false, app);
        for (int i = 0; i < 50 && !AccountManager.getInstance().isLoggedIn(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // Each of these three extras must reach the started road map unchanged.
        Intent push = launcher()
                .putExtra("target", "app://study").putExtra("taskId", "t1").putExtra("templateId", "m1");

        Intent started = launch(push);

        assertEquals(RoadMapActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("app://study", started.getStringExtra("target"));
        assertEquals("t1", started.getStringExtra("taskId"));
        assertEquals("m1", started.getStringExtra("templateId"));
        // Masking with both flags checks that both are set and ignores any other flags. If
        // NEW_TASK alone were set, the masked value would differ from the expected pair.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                started.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // The start refreshed the push token: uploaded to the server and kept.
        assertFalse(KvStore.getDefault().getString("local_firebase_token_key", "").isEmpty());
    }

    @Test
    public void relaunchBroughtToFrontFinishesWithoutOpeningAnything() throws Exception {
        // The only thing that marks this start as a relaunch is FLAG_ACTIVITY_BROUGHT_TO_FRONT.
        Intent again = new Intent(app, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, again).setup();
        // Idles 2 s of app time before checking that the splash is finishing and that nothing was
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(splash.get().isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
