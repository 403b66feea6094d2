/*
 * Holds one global static on/off switch, false by default, read through isEnabled and changed
 * through setEnabled.
 */
package app.flags;

public class FeatureFlags {
    public static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        FeatureFlags.enabled = enabled;
    }
}
