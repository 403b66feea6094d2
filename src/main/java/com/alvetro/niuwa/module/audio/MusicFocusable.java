package com.alvetro.niuwa.module.audio;

/**
 * Told by {@link AudioFocusHelper} when the app gains or loses audio focus.
 */
public interface MusicFocusable {
    void onGainedAudioFocus();

    /**
     * @param canDuck true when playback may go on at a lower volume
     */
    void onLostAudioFocus(boolean canDuck);
}
