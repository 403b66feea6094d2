// Stand-in for the CyberGarage UPnP stack (org.cybergarage.upnp), which no registry serves: a
// device's services.
package org.cybergarage.upnp;

import java.util.Vector;

import dlna.device.DlnaService;

public class ServiceList extends Vector<DlnaService> {
    public DlnaService getService(int n) {
        return n >= 0 && n < size() ? get(n) : null;
    }
}
