// Stand-in for the vendor DLNA SDK's SOAP fault (upnp.dlna.device.action), which no registry serves.
package upnp.dlna.device.action;

public class ActionFault extends ActionResponse {
}
