/*
 * Answers both questions from the cutout height NotchUtils reads for the window; hasNotch is true
 * only for a height above zero.
 */
package app.main.core.util.common.notch.impl;

import android.view.Window;

import app.notch.base.AbstractNotchHelper;
import ui.device.NotchUtils;

/**
 * Android 9 and later: the display cutout.
 */
public class AndroidPNotchImpl extends AbstractNotchHelper {

    @Override
    public boolean hasNotch(Window window) {
        return getNotchHeight(window) > 0;
    }

    @Override
    public int getNotchHeight(Window window) {
        return NotchUtils.getCutoutNotchHeight(window);
    }
}
