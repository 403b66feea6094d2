// Stand-in for the vendor DLNA SDK's GENA request (upnp.dlna.device.subscription), which no
// registry serves: SUBSCRIBE / UNSUBSCRIBE with their CALLBACK, SID and TIMEOUT headers, and the
// SDK's EXTERNAL header.
package upnp.dlna.device.subscription;

import upnp.dlna.http.HttpExchange;

public class SubscriptionRequest {
    private final HttpExchange request;

    public SubscriptionRequest(HttpExchange request) {
        this.request = request;
    }

    public String getUri() {
        return request.getUri();
    }

    public boolean isUnsubscribeRequest() {
        return request.isUnsubscribeRequest();
    }

    public boolean hasCallback() {
        return getCallback().length() > 0;
    }

    /** The first URL of the CALLBACK header. */
    public String getCallback() {
        String callback = request.getHeader("CALLBACK");
        if (callback == null) {
            return "";
        }
        int start = callback.indexOf('<');
        int end = callback.indexOf('>');
        return start >= 0 && end > start ? callback.substring(start + 1, end) : callback.trim();
    }

    public boolean hasSid() {
        return getSid().length() > 0;
    }

    public String getSid() {
        String sid = request.getHeader("SID");
        return sid == null ? "" : sid.trim();
    }

    /** The asked timeout in seconds ("Second-N"); 1800 when none or "infinite" is asked. */
    public long getTimeout() {
        String timeout = request.getHeader("TIMEOUT");
        try {
            return Long.parseLong(timeout.substring(timeout.indexOf('-') + 1).trim());
        } catch (Exception e) {
            return 1800;
        }
    }

    public String getExternal() {
        return request.getHeader("EXTERNAL");
    }

    public void returnBadRequest() {
        request.returnBadRequest();
    }

    public void postResponse(SubscriptionResponse response) {
        request.post(response);
    }
}
