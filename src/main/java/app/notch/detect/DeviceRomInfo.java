/*
 * Detects vendor ROMs. Each check passes when Build.MANUFACTURER, lowercased, contains the
 * vendor's name, or when the vendor's system property is non-empty. Samsung is judged by the
 * manufacturer alone. One shared instance comes from getInstance.
 */
package app.notch.detect;

import android.os.Build;
import android.text.TextUtils;

/**
 * Which vendor ROM the device runs, from the manufacturer and the vendors' system properties.
 */
public class DeviceRomInfo {
    private static DeviceRomInfo instance;

    public static synchronized DeviceRomInfo getInstance() {
        if (instance == null) {
            instance = new DeviceRomInfo();
        }
        return instance;
    }

    private static boolean maker(String name) {
        // contains matches anywhere in the string, so a longer manufacturer name that includes the
        // vendor also passes.
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase().contains(name);
    }

    private static boolean hasProperty(String key) {
        // A missing property counts the same as an empty one.
        return !TextUtils.isEmpty(SystemPropertyReader.getInstance().getSystemProperty(key));
    }

    public boolean isHuawei() {
        return maker("huawei") || hasProperty("ro.build.version.emui");
    }

    public boolean isMiui() {
        return maker("xiaomi") || hasProperty("ro.miui.ui.version.name");
    }

    public boolean isOppo() {
        return maker("oppo") || hasProperty("ro.build.version.opporom");
    }

    public boolean isVivo() {
        return maker("vivo") || hasProperty("ro.vivo.os.version");
    }

    public boolean isSamsung() {
        return maker("samsung");
    }
}
