// Stand-in for the CyberGarage UPnP stack (org.cybergarage.upnp): a device icon.
package org.cybergarage.upnp;

public class Icon {
    private final String url;

    public Icon(String url) {
        this.url = url;
    }

    public String getURL() {
        return url;
    }
}
