/*
 * Provides static predicates that test a KeyEvent's action or key code, mostly directional pad
 * keys.
 */
package com.google.android.exoplayer.util;

import android.view.KeyEvent;

public class KeyEventUtils {
    /**
     * A held key repeats as further ACTION_DOWN events, so this returns true for each repeat.
     */
    public static boolean isActionDown(KeyEvent event) {
        return event.getAction() == KeyEvent.ACTION_DOWN;
    }

    public static boolean isActionUp(KeyEvent event) {
        return event.getAction() == KeyEvent.ACTION_UP;
    }

    public static boolean isKeyCodeBack(KeyEvent event) {
        return event.getKeyCode() == KeyEvent.KEYCODE_BACK;
    }

    public static boolean isKeyCodeEnter(KeyEvent event) {
        // Either the Enter key or the D-pad center button makes this return true.
        return event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER;
    }

    public static boolean isKeyCodeLeft(KeyEvent event) {
        return event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT;
    }

    /**
     * True for either horizontal D-pad direction, while isKeyCodeLeft and isKeyCodeRight each test
     * only one.
     */
    public static boolean isKeyCodeLeftOrRight(KeyEvent event) {
        return event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT;
    }

    /**
     * True for either vertical D-pad direction, the counterpart of isKeyCodeLeftOrRight.
     */
    public static boolean isKeyCodeUpOrDown(KeyEvent event) {
        return event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN;
    }

    public static boolean isKeyCodeMenu(KeyEvent event) {
        return event.getKeyCode() == KeyEvent.KEYCODE_MENU;
    }

    public static boolean isKeyCodeRight(KeyEvent event) {
        return event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT;
    }
}
