/*
 * Both answers come from NotchUtils' Huawei calls, which receive the window's context; presence is
 * its own query, not derived from the height as in the cutout version.
 */
package app.main.core.util.common.notch.impl;

import android.view.Window;

import app.notch.base.AbstractNotchHelper;
import ui.device.NotchUtils;

/**
 * Huawei on Android 8: Huawei's notch API.
 */
public class HuaweiNotchImpl extends AbstractNotchHelper {

    @Override
    public boolean hasNotch(Window window) {
        return NotchUtils.hasHuaweiNotch(window.getContext());
    }

    @Override
    public int getNotchHeight(Window window) {
        return NotchUtils.getHuaweiNotchHeight(window.getContext());
    }
}
