/*
 * Callback that reports a changed DeviceItem or an error message; Player accepts one through
 * setCallback.
 */
package app.airplay.player;

import app.airplay.model.DeviceItem;

public interface MediaCallback {
    void onItemChanged(DeviceItem item);

    void onError(String message);
}
