/*
 * Receives game loading progress as a float percent value.
 */
package com.alvetro.niuwa.module.game;

public interface OnGameLoadingListener {
    void onLoading(float percent);
}
