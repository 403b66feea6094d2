// Stand-in for the video-player library (GSYVideoPlayer, forked into this package), which no
// registry serves: the player's event callbacks that the app's screens take.
package com.bravomex.android.video.player.listener;

public interface VideoAllCallBack {
    void onClickStartThumb(String url, Object... objects);

    void onPrepared(String url, Object... objects);

    void onStartPlaying(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);

    default void onSeekComplete(String url, Object... objects) {
    }
}
