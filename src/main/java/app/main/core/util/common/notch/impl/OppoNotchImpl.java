/*
 * Answers the notch questions for an Oppo device by asking NotchUtils with the window's context.
 * hasNotch does not test the height, so the two answers come from separate checks.
 */
package app.main.core.util.common.notch.impl;

import android.view.Window;

import app.notch.base.AbstractNotchHelper;
import ui.device.NotchUtils;

/**
 * Oppo on Android 8: Oppo's notch feature.
 */
public class OppoNotchImpl extends AbstractNotchHelper {

    @Override
    public boolean hasNotch(Window window) {
        return NotchUtils.hasOppoNotch(window.getContext());
    }

    @Override
    public int getNotchHeight(Window window) {
        return NotchUtils.getOppoNotchHeight(window.getContext());
    }
}
