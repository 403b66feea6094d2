package app.airplay.player;

import app.airplay.model.DeviceItem;

/**
 * Playback contract; callback and control events attach through setCallback and setView.
 */
public interface Player {

    boolean isPlaying();

    void prepare(DeviceItem item, String uri);

    /** Starts searching for devices. */
    void start();

    /** Stops what plays on the device. */
    void stop();

    void release();

    void setCallback(MediaCallback cb);

    void setView(ControlListener listener);
}
