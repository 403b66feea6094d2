/*
 * Answers the notch questions for a Vivo device by asking NotchUtils with the window's context.
 * hasNotch does not test the height, so the two answers come from separate checks.
 */
package app.main.core.util.common.notch.impl;

import android.view.Window;

import app.notch.base.AbstractNotchHelper;
import ui.device.NotchUtils;

/**
 * Vivo on Android 8: Vivo's notch feature.
 */
public class VivoNotchImpl extends AbstractNotchHelper {

    @Override
    public boolean hasNotch(Window window) {
        return NotchUtils.hasVivoNotch(window.getContext());
    }

    @Override
    public int getNotchHeight(Window window) {
        return NotchUtils.getVivoNotchHeight(window.getContext());
    }
}
