// Stand-in for the vendor DLNA SDK's SSDP NOTIFY (upnp.dlna.device.ssdp), which no registry serves.
package upnp.dlna.device.ssdp;

public class SsdpNotifyMessage extends SsdpMessage {
    public SsdpNotifyMessage() {
        super("NOTIFY * HTTP/1.1");
    }
}
