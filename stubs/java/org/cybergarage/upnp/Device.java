// Stand-in for the CyberGarage UPnP stack (org.cybergarage.upnp), which no registry serves: a
// device found by a control point, read from its description document. The vendor SDK's
// DlnaDevice is the same device model under its own name, so this one extends it.
package org.cybergarage.upnp;

import org.cybergarage.upnp.ssdp.SSDPPacket;

import dlna.device.DlnaDevice;
import dlna.device.DlnaService;
import dlna.device.Upnp;
import upnp.dlna.xml.XmlNode;

public class Device extends DlnaDevice {
    private SSDPPacket ssdpPacket;

    public Device(XmlNode root, XmlNode device) {
        super(root, device);
    }

    /** Reads the description document that the SSDP answer's LOCATION points at. */
    public static Device parse(SSDPPacket packet, String description) throws Exception {
        XmlNode root = Upnp.getParser().parseText(description);
        XmlNode node = root.getNode(ELEM_NAME);
        if (node == null) {
            return null;
        }
        Device device = new Device(root, node);
        device.ssdpPacket = packet;
        device.getConfig().setLocation(packet.getLocation());
        return device.hasUdn() ? device : null;
    }

    public String getUDN() {
        return getUdn();
    }

    public SSDPPacket getSSDPPacket() {
        return ssdpPacket;
    }

    public IconList getIconList() {
        return getIcons();
    }

    /** The URL the device takes the SDK's own messages on (its private service). */
    public String getControlURL() {
        DlnaService service = getPrivateService();
        return service == null ? null : service.getControlURL();
    }
}
