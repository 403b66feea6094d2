/*
 * Both timing methods have empty bodies, so calls record nothing.
 */
package app.context;

public final class TimingUtils {
    public static void recordTiming(long durationMs, String operation) {
    }

    public static void recordTimingOnly(long durationMs) {
    }
}
