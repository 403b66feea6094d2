/*
 * Callbacks that a loading screen sends to its owner; CocosLoadingDialog calls onBack on each
 * back-key release.
 */
package com.alvetro.niuwa.module.game.cocosloading;

public interface CocosLoadingListener {

    void onFinished();

    void onBack();
}
