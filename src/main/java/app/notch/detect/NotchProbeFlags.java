package app.notch.detect;

import android.app.Activity;
import android.content.Context;

import ui.device.NotchUtils;

/**
 * Notch and status bar measures for screens that lay out below them; shouldProbe is raised by
 * NotchManager.getInstance.
 */
public class NotchProbeFlags {
    public static boolean shouldProbe;

    public static int getNotchHeight(Activity activity) {
        return NotchUtils.getNotchHeight(activity);
    }

    public static int getStatusHeight(Context context) {
        return NotchUtils.getStatusBarHeight(context);
    }

    /** The larger of notch and status bar: the offset content needs from the top. */
    public static int probeNotchOffset(Activity activity) {
        return Math.max(getNotchHeight(activity), getStatusHeight(activity));
    }

    public static int getTopInset(Activity activity) {
        return probeNotchOffset(activity);
    }
}
