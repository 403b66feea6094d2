package app.main.core.util.common.notch.impl;

import android.view.Window;

import app.notch.base.AbstractNotchHelper;
import ui.device.NotchUtils;

/**
 * Huawei on Android 9 and later: the display cutout, else Huawei's own notch size.
 */
public class PieNotchImpl extends AbstractNotchHelper {

    @Override
    public boolean hasNotch(Window window) {
        return getNotchHeight(window) > 0;
    }

    @Override
    public int getNotchHeight(Window window) {
        return Math.max(NotchUtils.getCutoutNotchHeight(window), NotchUtils.getHuaweiNotchHeight(window.getContext()));
    }
}
