/*
 * Reports no notch and a zero height for every window, reading nothing from the window it is
 * given.
 */
package app.main.core.util.common.notch.impl;

import android.view.Window;

import app.notch.base.AbstractNotchHelper;
import ui.device.NotchUtils;

/**
 * Devices without a notch API: no notch.
 */
public class DefaultNotchImpl extends AbstractNotchHelper {

    @Override
    public boolean hasNotch(Window window) {
        return false;
    }

    @Override
    public int getNotchHeight(Window window) {
        return 0;
    }
}
