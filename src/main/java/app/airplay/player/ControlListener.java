/*
 * Receives player state events: play, pause, stop, completion, mute changes, seek start and end,
 * buffering; Player takes one through setView.
 */
package app.airplay.player;

public interface ControlListener {

    void onPlay();

    void onPause();

    void onStop();

    void onComplete();

    void onMuteChanged(boolean mute);

    void onSeekStart();

    void onSeekEnd();

    void onBuffering();
}
