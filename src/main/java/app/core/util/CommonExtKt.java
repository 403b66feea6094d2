/*
 * Provides helpers that run a callback only when a value is present, plus one that schedules a
 * callback on an activity's main thread after a delay.
 */
package app.core.util;

import android.app.Activity;
import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CommonExtKt {

    public static final <T> void ifNotNull(final T value, final Function1<? super T, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "f");
        if (value != null) {
            block.invoke(value);
        }
    }

    /**
     * Calls block only for a non-null string of length one or more; whitespace-only strings still
     * pass.
     */
    public static final void ifNotEmpty(final String value, final Function1<? super String, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "f");
        if (value != null) {
            Boolean bl = value.length() > 0;
            if (bl.booleanValue()) {
                block.invoke(value);
            }
        }
    }

    public static final void postDelayedOnMain(final Activity $this$postDelayedOnMain, final Function0<Unit> m, final long delayInMs) {
        Intrinsics.checkNotNullParameter($this$postDelayedOnMain, "<this>");
        Intrinsics.checkNotNullParameter(m, "m");
        // The Handler is bound to the activity's main looper, so the callback runs on the UI
        // thread even when scheduled from a worker thread; nothing cancels it if the activity
        // finishes first.
        new Handler($this$postDelayedOnMain.getMainLooper()).postDelayed(new Runnable() {

            public final void run() {
                CommonExtKt.invokeTask(m);
            }
        }, delayInMs);
    }

    public static final void invokeTask(final Function0<Unit> $tmp0) {
        Intrinsics.checkNotNullParameter($tmp0, "$tmp0");
        $tmp0.invoke();
    }
}
