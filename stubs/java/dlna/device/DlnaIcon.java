// Stand-in for the vendor DLNA SDK's device icon (dlna.device), which no registry serves: an
// icon element of a device description.
package dlna.device;

import org.cybergarage.upnp.Icon;

import upnp.dlna.xml.XmlNode;

public class DlnaIcon extends Icon {
    public DlnaIcon(XmlNode node) {
        super(node.getNodeValue("url"));
    }

    public static boolean isIconNode(XmlNode node) {
        return "icon".equals(node.getName());
    }
}
