/*
 * Callback with one no-argument method, onDismiss, for dismissal notices.
 */
package com.alvetro.niuwa.module.game;

public interface DismissListener {
    void onDismiss();
}
