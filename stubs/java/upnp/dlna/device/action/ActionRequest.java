// Stand-in for the vendor DLNA SDK's action control request (upnp.dlna.device.action), which no
// registry serves.
package upnp.dlna.device.action;

import upnp.dlna.http.HttpExchange;

public class ActionRequest extends ActionRequestBase {
    public ActionRequest(HttpExchange connection) {
        super(connection);
    }

    public ActionRequest(ActionRequestBase request) {
        super(request.getConnection());
    }
}
