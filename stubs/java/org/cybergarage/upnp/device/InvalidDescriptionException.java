// Stand-in for the CyberGarage UPnP stack (org.cybergarage.upnp.device), which no registry
// serves: a description document that does not describe a device.
package org.cybergarage.upnp.device;

public class InvalidDescriptionException extends Exception {
    public InvalidDescriptionException(String message) {
        super(message);
    }

    public InvalidDescriptionException(Exception cause) {
        super(cause);
    }
}
