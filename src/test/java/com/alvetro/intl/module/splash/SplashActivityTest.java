package com.alvetro.intl.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvetro.intl.RouteTableIndex;
import com.alvetro.niuwa.logic.login.Account;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import app.core.AppContext;
import app.flags.prefs.PrefsHelper;
import app.kv.KvStore;
import app.login.AccountManager;
import appserver.AppServer;
import lib.app.network.NetworkHub;
import lib.app.network.config.NetworkConfig;
import okhttp3.Interceptor;
import ui.device.NotchUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The launcher: after its delay a logged-out start opens login and a logged-in start the road map,
 * handing on push extras; a relaunch finishes at once; the splash config and notch height are
 * stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashActivityTest {
    /** Stand-ins for the login and road map screens while their route groups don't compile yet. */
    public static class LoginScreen extends Activity {}

    public static class RoadMapScreen extends Activity {}

    private AppServer server;
    private Application app;

    @Before
    public void startLikeApp() throws Exception {
        // What App.onCreate sets going for the splash, until App compiles.
        server = AppServer.start(0);
        app = RuntimeEnvironment.getApplication();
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
        route("/login/login", LoginScreen.class);
        route("/road/map", RoadMapScreen.class);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static void route(String path, Class<?> screen) throws Exception {
        Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        routes.setAccessible(true);
        ((Map<String, RouteMeta>) routes.get(null)).put(path,
                RouteMeta.build(RouteType.ACTIVITY, screen, path, path.split("/")[1], null, -1, Integer.MIN_VALUE));
    }

    private Intent launch(Intent intent) throws InterruptedException {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        for (int i = 0; i < 40 && !splash.get().isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void loggedOutStartOpensLoginAndStoresNotchAndDailyReport() throws Exception {
        Intent started = launch(new Intent(app, SplashActivity.class));

        assertEquals(LoginScreen.class.getName(), started.getComponent().getClassName());
        int notch = KvStore.getDefault().getInt("KEY_NOTCH_HEIGHT", -1);
        assertTrue(notch >= 0);
        assertEquals(Math.max(notch, NotchUtils.getStatusBarHeight(app)), KvStore.getDefault().getInt("KEY_STATUE_HEIGHT", -1));
        String today = new SimpleDateFormat("yyyy.MM.dd", Locale.US).format(new Date());
        assertEquals(today, KvStore.getDefault().getString(SplashActivity.EVERYDAY_NOTIFICATION_PERMISSION_REPORT, ""));
    }

    @Test
    public void loggedInStartOpensRoadMapWithPushExtrasInANewTask() throws Exception {
        Account account = new Account();
        account.setAuth("token");
        AccountManager.getInstance().setAccount(account);
        Intent push = new Intent(app, SplashActivity.class)
                .putExtra("target", "app://study").putExtra("taskId", "t1").putExtra("templateId", "m1");

        Intent started = launch(push);

        assertEquals(RoadMapScreen.class.getName(), started.getComponent().getClassName());
        assertEquals("app://study", started.getStringExtra("target"));
        assertEquals("t1", started.getStringExtra("taskId"));
        assertEquals("m1", started.getStringExtra("templateId"));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                started.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Test
    public void relaunchBroughtToFrontFinishesWithoutOpeningAnything() throws Exception {
        Intent again = new Intent(app, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, again).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(splash.get().isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
