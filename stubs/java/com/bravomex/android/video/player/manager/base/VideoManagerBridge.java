// Stand-in for the video-player library (GSYVideoPlayer, forked into this package): what a
// player view asks of the shared playback manager.
package com.bravomex.android.video.player.manager.base;

public interface VideoManagerBridge {
    interface Listener {
        void onPrepared();

        void onAutoCompletion();

        void onBufferingUpdate(int percent);

        void onError(int what, int extra);
    }

    void setListener(Listener listener);

    void prepare(String url, java.util.Map<String, String> headers, boolean looping, float speed, boolean cache, java.io.File cachePath);

    void start();

    void pause();

    void seekTo(long position);

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();

    void releaseMediaPlayer();

    /** The decoder that plays the prepared source. */
    media.player.control.IPlayerManager getPlayer();
}
