/*
 * Declares one query: whether only the last frame should be shown.
 */
package com.alvetro.niuwa.module.game.cocosloading;

public interface OnlyShowLastFrameListener {
    boolean isOnlyShowLastFrame();
}
