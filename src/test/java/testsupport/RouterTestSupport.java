package testsupport;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvetro.intl.RouteTableIndex;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/**
 * ARouter initialises once per JVM and keeps the first test's Application; each test gets a new
 * Application. init sets it up afresh for the current test (route tables as App writes them) and
 * reset, after the test, leaves it uninitialised for the next.
 */
public final class RouterTestSupport {
    private RouterTestSupport() {}

    public static void init(Application app) {
        reset();
        RouteTableIndex.INSTANCE.write(app);
        ARouter.init(app);
    }

    /**
     * Leaves ARouter as if never initialised, so the next test's init binds its own Application.
     */
    public static void reset() {
        try {
            set(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
            set(ARouter.class, "hasInit", false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Path navigation runs the interceptors on ARouter's thread pool and starts the activity from
     * the main looper afterwards: waits (up to ten seconds) for the next started activity.
     */
    public static Intent nextStartedActivity(Application app) {
        return nextStartedActivity(app, null);
    }

    /**
     * As above, passing over screens of the skipped class: a logged-out start of the app opens
     * login by itself once its first server call is refused.
     */
    public static Intent nextStartedActivity(Application app, Class<?> skipped) {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next != null && skipped != null && next.getComponent() != null
                    && skipped.getName().equals(next.getComponent().getClassName())) {
                continue;
            }
            if (next != null) return next;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }

    private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
