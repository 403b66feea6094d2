// Stand-in for the CyberGarage UPnP stack (org.cybergarage.upnp), which no registry serves: the
// devices a control point knows, or a device's embedded devices.
package org.cybergarage.upnp;

import java.util.Vector;

import dlna.device.DlnaDevice;

public class DeviceList extends Vector<Device> {
    /** Null for an index outside the list, as the library does. */
    public Device getDevice(int n) {
        return n >= 0 && n < size() ? get(n) : null;
    }

    public boolean add(DlnaDevice device) {
        return add(device instanceof Device ? (Device) device : new Device(null, device.getDeviceNode()));
    }
}
