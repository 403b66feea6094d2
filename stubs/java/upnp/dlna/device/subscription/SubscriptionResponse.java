// Stand-in for the vendor DLNA SDK's GENA answer (upnp.dlna.device.subscription), which no
// registry serves.
package upnp.dlna.device.subscription;

import upnp.dlna.http.HttpResponse;

public class SubscriptionResponse extends HttpResponse {
    public void setErrorCode(int code) {
        setStatusCode(code);
    }

    public void setSid(String sid) {
        setHeader("SID", sid);
    }

    public void setTimeout(long seconds) {
        setHeader("TIMEOUT", "Second-" + seconds);
    }
}
