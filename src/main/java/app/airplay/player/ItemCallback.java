/*
 * Single-method callback that is handed a DeviceItem once it is ready.
 */
package app.airplay.player;

import app.airplay.model.DeviceItem;

public interface ItemCallback {

    void onItemReady(DeviceItem item);

}
