// Stand-in for the CyberGarage UPnP stack (org.cybergarage.xml), which no registry serves: a
// document that could not be read or parsed.
package org.cybergarage.xml;

public class ParserException extends Exception {
    public ParserException(Exception cause) {
        super(cause);
    }
}
