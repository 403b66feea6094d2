/*
 * Offers click guards for views and other objects: a check that asks the shared throttle by tag,
 * and listener setters that wrap a handler in a debouncing listener. The action variant adapts a
 * Kotlin function to a click listener, and the default helpers fill in an omitted tag or interval
 * before delegating.
 */
package app.context2;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickKt {
    static {
        new Handler(Looper.getMainLooper());
    }

    public ViewClickKt() {
    }

    /**
     * The receiver is only checked for null; the tag alone selects the throttle window, so callers
     * that share a tag share a window.
     */
    public static final boolean isSafeClick(Object receiver, String tag, long intervalMillis) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(tag, "tag");
        return !ClickThrottle.instance.isRapidClick(tag, intervalMillis);
    }

    // bit 0 of mask defaults the tag to the receiver's simple class name, bit 1 the interval to 800 ms
    public static boolean isSafeClick$default(Object receiver, String tag, long intervalMillis, int mask, Object marker) {
        if ((mask & 1) != 0) {
            // Receivers with the same simple class name therefore share a throttle entry by
            // default.
            tag = receiver.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(tag, "isSafeClick$default");
        }

        if ((mask & 2) != 0) {
            intervalMillis = 800L;
        }

        return isSafeClick(receiver, tag, intervalMillis);
    }

    public static final void setOnSafeClickListener(View view, long intervalMillis, final View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        // Replaces any listener set earlier on the view; the debounce state lives in this new
        // wrapper, one per call.
        view.setOnClickListener((View.OnClickListener) (new DebouncedClickListener(onClickListener, intervalMillis)));
    }

    public static final void setOnSafeClickAction(View view, long intervalMillis, final Function1<? super View, Unit> onClickListener) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        // Each accepted click calls dispatchSafeClick, which runs the function and then reports
        // the click to the tracker.
        setOnSafeClickListener(view, intervalMillis, v -> dispatchSafeClick(onClickListener, v));
    }

    // bit 0 of mask defaults the interval to 1000 ms
    public static void setOnSafeClickListener$default(View view, long intervalMillis, Function1 onClickListener, int mask, Object marker) {
        if ((mask & 1) != 0) {
            intervalMillis = 1000L;
        }

        setOnSafeClickAction(view, intervalMillis, onClickListener);
    }

    @SensorsDataInstrumented
    public static final void dispatchSafeClick(Function1 onClickListener, View view) {
        Intrinsics.checkNotNullParameter(onClickListener, "$onClickListener");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        onClickListener.invoke(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
