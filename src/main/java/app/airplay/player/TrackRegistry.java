package app.airplay.player;

import app.airplay.model.DeviceItem;

import java.util.Map;

/**
 * A registry that keeps tracked media items.
 */
public interface TrackRegistry {
    /**
     * Tracked items, keyed by string, paired with attach and detach calls.
     */
    Map<String, DeviceItem> getItems();
    void attach();

    void detach();
}
