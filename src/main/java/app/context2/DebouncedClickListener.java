/*
 * Wraps a click listener so it only fires when enough monotonic time has passed since its last
 * forwarded click.
 */
package app.context2;

import android.os.SystemClock;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import kotlin.jvm.internal.Intrinsics;

public final class DebouncedClickListener implements View.OnClickListener {
    public final View.OnClickListener delegate;
    public final long intervalMillis;
    public long lastClickTime;

    public DebouncedClickListener(View.OnClickListener onClickListener, long intervalMillis) {
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.delegate = onClickListener;
        this.intervalMillis = intervalMillis;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Zero means no click has been forwarded yet; the strict comparison drops a click that
        // comes exactly one interval later.
        if (this.lastClickTime == 0L || SystemClock.elapsedRealtime() - this.lastClickTime > this.intervalMillis) {
            this.delegate.onClick(v);
            // Stamped after the delegate returns, so the interval counts from the end of a slow
            // handler.
            this.lastClickTime = SystemClock.elapsedRealtime();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
