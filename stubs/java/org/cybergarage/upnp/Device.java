// Stand-in for the CyberGarage UPnP stack (org.cybergarage.upnp), which no registry serves:
// a device read from its description document, with only the members this app calls.
package org.cybergarage.upnp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.cybergarage.upnp.ssdp.SSDPPacket;

public class Device {
    private String udn;
    private String friendlyName;
    private String controlURL;
    private SSDPPacket ssdpPacket;
    private final IconList iconList = new IconList();

    /** Reads the description document that the SSDP answer's LOCATION points at. */
    public static Device parse(SSDPPacket packet, String description) {
        Device device = new Device();
        device.ssdpPacket = packet;
        device.udn = tag(description, "UDN");
        device.friendlyName = tag(description, "friendlyName");
        String control = tag(description, "controlURL");
        if (control != null) {
            device.controlURL = control.startsWith("http") ? control
                    : packet.getLocation().replaceAll("^(https?://[^/]+).*$", "$1") + (control.startsWith("/") ? "" : "/") + control;
        }
        Matcher icons = Pattern.compile("<icon>.*?<url>(.*?)</url>.*?</icon>", Pattern.DOTALL).matcher(description);
        while (icons.find()) {
            device.iconList.add(new Icon(icons.group(1).trim()));
        }
        return device.udn == null ? null : device;
    }

    private static String tag(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1).trim() : null;
    }

    public String getUDN() {
        return udn;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public SSDPPacket getSSDPPacket() {
        return ssdpPacket;
    }

    public IconList getIconList() {
        return iconList;
    }

    /** The URL the device takes control requests on. */
    public String getControlURL() {
        return controlURL;
    }
}
