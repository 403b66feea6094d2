// Stand-in for the vendor DLNA SDK's SOAP request (upnp.dlna.device.action), which no registry
// serves: a control request a served device got, its action name and arguments read from the
// SOAP body.
package upnp.dlna.device.action;

import org.cybergarage.upnp.ArgumentList;

import java.nio.charset.StandardCharsets;

import dlna.device.UpnpArgument;
import dlna.device.Upnp;
import upnp.dlna.http.HttpExchange;
import upnp.dlna.util.DeviceLog;
import upnp.dlna.xml.XmlNode;

public class ActionRequestBase {
    private final HttpExchange connection;

    public ActionRequestBase(HttpExchange connection) {
        this.connection = connection;
    }

    public HttpExchange getConnection() {
        return connection;
    }

    public String getSoapAction() {
        String action = connection.getHeader("SOAPACTION");
        return action == null ? "" : action.replace("\"", "");
    }

    public boolean isQueryControl() {
        return getSoapAction().endsWith("#QueryStateVariable");
    }

    public String getBody() {
        return new String(connection.getContent(), StandardCharsets.UTF_8);
    }

    private XmlNode actionNode() {
        try {
            XmlNode body = Upnp.getParser().parseText(getBody()).getNode("Body");
            return body == null || body.getNodeCount() == 0 ? null : body.getNodeAt(0);
        } catch (Exception e) {
            return null;
        }
    }

    public String getActionName() {
        XmlNode action = actionNode();
        if (action == null) {
            return "";
        }
        String name = action.getName();
        return name.substring(name.indexOf(':') + 1);
    }

    /** The request's arguments, or null when its action element cannot be read. */
    public ArgumentList getArgumentList() {
        XmlNode action = actionNode();
        if (action == null) {
            return null;
        }
        ArgumentList arguments = new ArgumentList();
        for (int i = 0; i < action.getNodeCount(); i++) {
            UpnpArgument argument = new UpnpArgument();
            argument.setName(action.getNodeAt(i).getName());
            argument.setValue(action.getNodeAt(i).getValue());
            arguments.add(argument);
        }
        return arguments;
    }

    public void post(ActionResponse response) {
        connection.post(response);
    }

    public void dump() {
        DeviceLog.log(getSoapAction() + "\n" + getBody());
    }
}
