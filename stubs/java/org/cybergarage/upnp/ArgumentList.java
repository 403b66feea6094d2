// Stand-in for the CyberGarage UPnP stack (org.cybergarage.upnp), which no registry serves: an
// action's arguments.
package org.cybergarage.upnp;

import java.util.Vector;

import dlna.device.UpnpArgument;

public class ArgumentList extends Vector<UpnpArgument> {
    public UpnpArgument getArgument(String name) {
        for (UpnpArgument argument : this) {
            if (argument.getName().equals(name)) {
                return argument;
            }
        }
        return null;
    }

    /** Takes each input argument's value from a request; one the request lacks is an error. */
    public void setReqArgs(ArgumentList request) {
        for (UpnpArgument argument : this) {
            if (!argument.isInDirection()) {
                continue;
            }
            UpnpArgument given = request.getArgument(argument.getName());
            if (given == null) {
                throw new IllegalArgumentException("missing argument " + argument.getName());
            }
            argument.setValue(given.getValue());
        }
    }
}
