// Stand-in for the CyberGarage UPnP stack (org.cybergarage.upnp): a device's icons.
package org.cybergarage.upnp;

import java.util.Vector;

public class IconList extends Vector<Icon> {
    public Icon getIcon(int n) {
        return n >= 0 && n < size() ? get(n) : null;
    }
}
