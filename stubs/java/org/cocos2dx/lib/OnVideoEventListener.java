package org.cocos2dx.lib;

/**
 * Stand-in for the Cocos2d-x engine's video event listener (the engine's Java library is not
 * served): a video view reports its tag and an event code.
 */
public interface OnVideoEventListener {
    void onVideoEvent(int index, int event);
}
