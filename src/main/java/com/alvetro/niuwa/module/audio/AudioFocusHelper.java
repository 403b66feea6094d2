/*
 * Keeps one process-wide object that requests and abandons music-stream audio focus through the
 * system AudioManager and passes focus changes on to one registered MusicFocusable. initialize
 * must run before requestFocus, abandonFocus or the volume methods, because they all use mAM,
 * which stays null until then. The same object is handed to the AudioManager as the focus
 * listener, so abandonFocus releases exactly the request that requestFocus made.
 */
package com.alvetro.niuwa.module.audio;

import android.content.Context;
import android.media.AudioManager;

import app.log.compat.LegacyLog;

public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {
    public MusicFocusable mFocusable;
    public AudioManager mAM;

    /**
     * Created eagerly. The private constructor leaves getInstance as the only way to reach it.
     */
    private static AudioFocusHelper INSTANCE = new AudioFocusHelper();

    private AudioFocusHelper() {

    }

    public static AudioFocusHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Each call replaces mAM. The context is used only to look up the audio system service.
     */
    public void initialize(Context context) {
        this.mAM = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public boolean requestFocus() {
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == mAM.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    public boolean abandonFocus() {
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == mAM.abandonAudioFocus(this);
    }

    public void lowerVolume() {
        mAM.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
    }

    public void raiseVolume() {
        mAM.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
    }

    /**
     * @param focusable the object that will be notified of changes to audio focus.
     */
    public void setFocusableListener(MusicFocusable focusable) {
        // Passing null clears the listener. After that, focus changes are only logged and then
        // ignored.
        if (mFocusable != focusable) {
            this.mFocusable = focusable;
        }
    }

    /**
     * Call when AudioFocus is received or lost
     *
     * @param focusChange value representing AUDIOFOCUS_CHANGE from AudioSystem
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        LegacyLog.logDebug(AudioFocusHelper.class.getSimpleName(), "[onAudioFocusChange] mFocusable == null ? %b", (mFocusable == null));
        // With no listener the change is dropped, not kept for later delivery.
        if (null == mFocusable) {
            return;
        }

        LegacyLog.logDebug(AudioFocusHelper.class.getSimpleName(), "[onAudioFocusChange] focusChange %d", focusChange);
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                mFocusable.onGainedAudioFocus();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                mFocusable.onLostAudioFocus(false);
                break;
            // Both transient losses, including the one where ducking is allowed, report true. A
            // permanent loss reports false. Any other code matches no case and is ignored.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                mFocusable.onLostAudioFocus(true);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                mFocusable.onLostAudioFocus(true);
                break;
        }
    }

}
