package app.airplay.player;

import app.airplay.model.DeviceItem;

/**
 * Playback contract; callback and control events attach through setCallback and setListener.
 */
public interface Player {

    boolean isPlaying();

    void prepare(DeviceItem item, String uri);

    void play();

    void pause();

    void release();

    void setCallback(MediaCallback cb);

    void setListener(ControlListener listener);
}
