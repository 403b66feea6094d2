package com.alvetro.niuwa.module.audio;

/**
 * A player that AudioFocusHelper tells when it gains or loses the audio focus.
 */
public interface MusicFocusable {

    void onGainedAudioFocus();

    void onLostAudioFocus(boolean canDuck);
}
