/*
 * Runs work on the Android main thread through one handler bound to the main looper when the class
 * loads.
 */
package app.context2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MainThread {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        Executor executor = (command) -> post(command);
    }

    public MainThread() {
    }

    public static final void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * The Kotlin function is wrapped in a Runnable that calls invokeAction once the delay, counted
     * on the handler's uptime clock, has passed.
     */
    public static final void postDelayed(long delayMillis, Function0<Unit> f) {
        Intrinsics.checkNotNullParameter(f, "f");
        mainHandler.postDelayed(() -> invokeAction(f), delayMillis);
    }

    public static final void invokeAction(Function0 action) {
        Intrinsics.checkNotNullParameter(action, "$tmp0");
        action.invoke();
    }
}
