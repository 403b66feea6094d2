// Stand-in for the CyberGarage UPnP stack (org.cybergarage.upnp), which no registry serves:
// an SSDP search answer, with only the members this app calls.
package org.cybergarage.upnp.ssdp;

public class SSDPPacket {
    private final String remoteAddress;
    private final String location;
    private final String usn;

    public SSDPPacket(String remoteAddress, String location, String usn) {
        this.remoteAddress = remoteAddress;
        this.location = location;
        this.usn = usn;
    }

    /** Parses one SSDP answer ("HTTP/1.1 200 OK" with LOCATION and USN headers). */
    public static SSDPPacket parse(String remoteAddress, String text) {
        String location = null;
        String usn = null;
        for (String line : text.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon <= 0) {
                continue;
            }
            String name = line.substring(0, colon).trim();
            String value = line.substring(colon + 1).trim();
            if (name.equalsIgnoreCase("LOCATION")) {
                location = value;
            } else if (name.equalsIgnoreCase("USN")) {
                usn = value;
            }
        }
        return location == null ? null : new SSDPPacket(remoteAddress, location, usn);
    }

    public String getRemoteAddress() {
        return remoteAddress;
    }

    public String getLocation() {
        return location;
    }

    public String getUSN() {
        return usn;
    }
}
