/*
 * Marks audio focus as held without asking the system, provided a focus helper exists.
 */
package com.alvetro.niuwa.module.mediaplayer;

public class NativeGameSimpleMediaplayer extends SimpleMediaPlayer {

    @Override
    public void tryToGetAudioFocus() {
        if (mAudioFocus != Focused && mAudioFocusHelper != null) {
            mAudioFocus = Focused;
        }
    }
}
