// Stand-in for the vendor DLNA SDK's SOAP action answer (upnp.dlna.device.action), which no
// registry serves: a SOAP response, or a UPnP error as a SOAP fault.
package upnp.dlna.device.action;

import upnp.dlna.http.HttpResponse;

public class ActionResponse extends HttpResponse {
    public ActionResponse() {
        setContentType("text/xml; charset=\"utf-8\"");
        setHeader("EXT", "");
    }

    public void setFaultCode(int code) {
        setStatusCode(500);
        setContent("<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><s:Fault><faultcode>s:Client</faultcode>"
                + "<faultstring>UPnPError</faultstring><detail><UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\"><errorCode>"
                + code + "</errorCode><errorDescription>" + (code == 401 ? "Invalid Action" : "Action Failed")
                + "</errorDescription></UPnPError></detail></s:Fault></s:Body></s:Envelope>");
    }
}
