/*
 * Identifies the phone maker by checking whether the lower-cased build manufacturer and brand,
 * joined by a space, contain any of the listed names. One shared instance serves all callers. For
 * example, manufacturer HUAWEI with brand HONOR gives "huawei honor", which isHuawei matches.
 */
package ui.device;

import android.os.Build;

import java.util.Locale;

/**
 * Tells the phone maker's ROM from the build's manufacturer and brand.
 */
public final class RomUtils {
    private static final RomUtils INSTANCE = new RomUtils();

    public static RomUtils getInstance() {
        return INSTANCE;
    }

    private boolean is(String... names) {
        String maker = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase(Locale.ROOT);
        for (String name : names) {
            if (maker.contains(name)) return true;
        }
        return false;
    }

    public boolean isHuawei() {
        return is("huawei", "honor");
    }

    public boolean isMiui() {
        return is("xiaomi", "redmi");
    }

    public boolean isVivo() {
        return is("vivo");
    }

    public boolean isOppo() {
        return is("oppo", "realme", "oneplus");
    }
}
