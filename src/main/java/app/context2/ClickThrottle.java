/*
 * Tracks, per tag, when a click was last accepted and reports clicks that follow it too soon.
 */
package app.context2;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ClickThrottle {
    public static final ClickThrottle instance = new ClickThrottle();
    public static final HashMap<String, Long> lastClickTimes = new HashMap();

    public ClickThrottle() {
    }

    public final boolean isRapidClick(String tag, long intervalMillis) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        long now = System.currentTimeMillis();
        Long lastTime = (Long) lastClickTimes.get(tag);
        if (lastTime == null) {
            lastClickTimes.put(tag, Long.valueOf(now));
            return false;
        } else {
            // Math.abs also counts a backward jump of the wall clock as elapsed time.
            boolean isRapid = Math.abs(now - lastTime.longValue()) < intervalMillis;
            // Only accepted clicks move the stamp; with 800 ms, clicks at 1000, 1500 and 1900 give
            // false, true, false.
            if (!isRapid) {
                HashMap times = lastClickTimes;
                Long stamp = now;
                times.put(tag, stamp);
            }

            return isRapid;
        }
    }
}
