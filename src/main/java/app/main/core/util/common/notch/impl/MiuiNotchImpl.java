/*
 * Both answers come from NotchUtils' MIUI calls, which receive only the window's context; hasNotch
 * is a separate query, not a test of the height.
 */
package app.main.core.util.common.notch.impl;

import android.view.Window;

import app.notch.base.AbstractNotchHelper;
import ui.device.NotchUtils;

/**
 * MIUI on Android 8: MIUI's notch property.
 */
public class MiuiNotchImpl extends AbstractNotchHelper {

    @Override
    public boolean hasNotch(Window window) {
        return NotchUtils.hasMiuiNotch(window.getContext());
    }

    @Override
    public int getNotchHeight(Window window) {
        return NotchUtils.getMiuiNotchHeight(window.getContext());
    }
}
