// Stand-in for the CyberGarage UPnP stack (org.cybergarage.upnp): the devices a control point knows.
package org.cybergarage.upnp;

import java.util.Vector;

public class DeviceList extends Vector<Device> {
    /** Null for an index outside the list, as the library does. */
    public Device getDevice(int n) {
        return n >= 0 && n < size() ? get(n) : null;
    }
}
