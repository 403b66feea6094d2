// Stand-in for the vendor DLNA SDK's SSDP search callback (upnp.dlna.device.advertise), which no
// registry serves.
package upnp.dlna.device.advertise;

import upnp.dlna.device.ssdp.SsdpMessage;

public interface SsdpListener {
    void handleSsdpMessage(SsdpMessage message);
}
