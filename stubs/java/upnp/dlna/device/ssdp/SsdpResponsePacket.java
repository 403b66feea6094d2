// Stand-in for the vendor DLNA SDK's SSDP search answer (upnp.dlna.device.ssdp), which no
// registry serves.
package upnp.dlna.device.ssdp;

public class SsdpResponsePacket extends SsdpMessage {
    public SsdpResponsePacket() {
        super("HTTP/1.1 200 OK");
        setHeader("EXT", "");
    }
}
