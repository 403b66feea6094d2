package app.main.core.util.common.notch.impl;

import android.view.Window;

import app.notch.base.AbstractNotchHelper;
import ui.device.NotchUtils;

/**
 * Samsung on Android 8: the notch size the system resources give.
 */
public class SamsungNotchImpl extends AbstractNotchHelper {

    @Override
    public boolean hasNotch(Window window) {
        return getNotchHeight(window) > 0;
    }

    @Override
    public int getNotchHeight(Window window) {
        return NotchUtils.getNotchHeightFromResources(window.getContext());
    }
}
