// Stand-in for the vendor DLNA SDK's served action (dlna.device), which no registry serves: an
// action of a service that this app's device serves, with its arguments from the service
// description. The media renderer behind it is not rebuilt: invoke carries out nothing and says
// so (false), and the device answers "invalid action".
package dlna.device;

import org.cybergarage.upnp.ArgumentList;

import upnp.dlna.device.action.ActionRequest;
import upnp.dlna.http.HttpExchange;
import upnp.dlna.xml.XmlNode;

public class Action extends ActionRef {
    private final ArgumentList arguments = new ArgumentList();
    private final HttpExchange client = new HttpExchange();

    Action(DlnaService service, XmlNode node) {
        XmlNode list = node.getNode("argumentList");
        for (int i = 0; list != null && i < list.getNodeCount(); i++) {
            UpnpArgument argument = new UpnpArgument();
            argument.setName(list.getNodeAt(i).getNodeValue("name"));
            argument.setDirection(list.getNodeAt(i).getNodeValue("direction"));
            arguments.add(argument);
        }
    }

    public ArgumentList getArguments() {
        return arguments;
    }

    public boolean invoke(ActionRequest request) {
        return false;
    }

    /** The connection to the control point that this action's messages go to. */
    public HttpExchange getClient() {
        return client;
    }
}
