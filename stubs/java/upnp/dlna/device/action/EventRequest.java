// Stand-in for the vendor DLNA SDK's state-variable query (upnp.dlna.device.action), which no
// registry serves.
package upnp.dlna.device.action;

public class EventRequest extends ActionRequestBase {
    public EventRequest(ActionRequestBase request) {
        super(request.getConnection());
    }
}
