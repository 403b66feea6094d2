package com.google.android.exoplayer.util;

import android.view.KeyEvent;

/**
 * Stateless checks of a KeyEvent's action or key code against Android constants.
 */
public class KeyEventUtils {
    public static boolean isActionDown(KeyEvent event) {
        return event.getAction() == 0;
    }

    public static boolean isActionUp(KeyEvent event) {
        return event.getAction() == 1;
    }

    public static boolean isKeyCodeBack(KeyEvent event) {
        return event.getKeyCode() == 4;
    }

    /**
     * Enter also matches the D-pad centre key, so remote-control confirm presses count.
     */
    public static boolean isKeyCodeEnter(KeyEvent event) {
        return event.getKeyCode() == 66 || event.getKeyCode() == 23;
    }

    public static boolean isKeyCodeLeft(KeyEvent event) {
        return event.getKeyCode() == 21;
    }

    /**
     * Either horizontal D-pad key; the up/down check below mirrors it vertically.
     */
    public static boolean isKeyCodeLeftOrRight(KeyEvent event) {
        return event.getKeyCode() == 21 || event.getKeyCode() == 22;
    }

    public static boolean isKeyCodeUpOrDown(KeyEvent event) {
        return event.getKeyCode() == 19 || event.getKeyCode() == 20;
    }

    public static boolean isKeyCodeMenu(KeyEvent event) {
        return event.getKeyCode() == 82;
    }

    public static boolean isKeyCodeRight(KeyEvent event) {
        return event.getKeyCode() == 22;
    }
}
