package com.alvetro.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvetro.intl.RouteTableIndex;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.core.AppContext;
import app.flags.prefs.PrefsHelper;
import app.login.AccountManager;
import appserver.AppServer;
import interceptor.SignatureInterceptor;
import lib.app.network.NetworkHub;
import lib.app.network.config.NetworkConfig;
import okhttp3.Interceptor;

import org.robolectric.RuntimeEnvironment;

/**
 * What App.onCreate sets going for the login screens, done here by hand against the server
 * replacement: when App itself boots in each test class, route navigations of the later classes in
 * the JVM never arrive (ARouter state that outlives a test), so these tests keep the plain host.
 */
final class LoginTestHost {
    /** Stand-in for the road map while its route group doesn't compile here. */
    public static class RoadMapScreen extends Activity {}

    final AppServer server;
    final Application app;

    LoginTestHost() throws Exception {
        server = AppServer.start(0);
        app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        PrefsHelper.init();
        MMKV.initialize(app);
        RouteTableIndex.INSTANCE.write(app);
        ARouter.init(app);
        String url = server.baseUrl();
        NetworkHub.setConfig(app, new NetworkConfig() {
            @Override protected String getBaseUrl() { return url; }
            @Override protected Interceptor[] getInterceptors() { return new Interceptor[]{new SignatureInterceptor()}; }
            @Override protected String getExtraHeaders() { return ""; }
            @Override protected boolean isDebugMode() { return false; }
            @Override protected boolean isSignEnabled() { return true; }
        });
        AccountManager.getInstance().logout(app);
        route("/road/map", RoadMapScreen.class);
    }

    static void route(String path, Class<?> screen) throws Exception {
        route(path, screen, RouteType.ACTIVITY);
    }

    /** Puts one route of a group whose table doesn't compile yet. */
    @SuppressWarnings("unchecked")
    static void route(String path, Class<?> target, RouteType type) throws Exception {
        Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        routes.setAccessible(true);
        ((Map<String, RouteMeta>) routes.get(null)).put(path,
                RouteMeta.build(type, target, path, path.split("/")[1], null, -1, Integer.MIN_VALUE));
    }

    /** Taps a JButtonView (its click is taken on its content layout). */
    static void tap(Activity activity, int buttonId) {
        activity.findViewById(buttonId).findViewById(com.alvetro.intl.R.id.ll_button_view).performClick();
    }

    /** Types a mailed code into the code view (its typing field is its second child). */
    static void typeCode(Activity activity, String code) {
        android.view.ViewGroup codeView = activity.findViewById(com.alvetro.intl.R.id.verification_code);
        ((android.widget.EditText) codeView.getChildAt(1)).setText(code);
    }

    /** Runs the main looper until the condition holds (network answers arrive on it), at most 4 s. */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        return false;
    }
}
