// Stand-in for the vendor DLNA SDK's event subscription (upnp.dlna.device.subscription), which no
// registry serves: a subscriber's callback URL, id and timeout, and when it was last renewed.
package upnp.dlna.device.subscription;

public class Subscription {
    private String callback;
    private String sid;
    private long timeout;
    private long renewedAt = System.currentTimeMillis();

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setTimeout(long seconds) {
        timeout = seconds;
    }

    public void touch() {
        renewedAt = System.currentTimeMillis();
    }

    public boolean isExpired() {
        return timeout > 0 && System.currentTimeMillis() > renewedAt + timeout * 1000;
    }
}
