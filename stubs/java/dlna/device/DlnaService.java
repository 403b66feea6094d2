// Stand-in for the vendor DLNA SDK's service (dlna.device), which no registry serves: a service
// element of a device description. Its actions come from the service description (SCPD), which a
// served device keeps and a control point reads from SCPDURL; relative URLs resolve against the
// description's URLBase or the device's location. Event subscriptions are kept on the element.
package dlna.device;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import upnp.dlna.device.config.DeviceConfig;
import upnp.dlna.device.ssdp.SsdpMessage;
import upnp.dlna.device.subscription.Subscription;
import upnp.dlna.util.DeviceLog;
import upnp.dlna.xml.XmlNode;

public class DlnaService {
    private final XmlNode node;

    /** What a service keeps between the DlnaService objects made for its element. */
    static class State {
        XmlNode scpd;
        final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    }

    public DlnaService(XmlNode node) {
        this.node = node;
    }

    public static boolean isServiceNode(XmlNode node) {
        return "service".equals(node.getName());
    }

    private State state() {
        if (!(node.getUserData() instanceof State)) {
            node.setUserData(new State());
        }
        return (State) node.getUserData();
    }

    public String getServiceType() {
        return node.getNodeValue("serviceType");
    }

    public String getServiceId() {
        return node.getNodeValue("serviceId");
    }

    /** A served device gives its service description here. */
    public void setScpd(XmlNode scpd) {
        state().scpd = scpd;
    }

    public XmlNode getScpd() {
        State state = state();
        if (state.scpd == null) {
            try {
                state.scpd = Upnp.getParser().parse(absoluteUrl(node.getNodeValue("SCPDURL")));
            } catch (Exception e) {
                DeviceLog.log("no service description: " + e);
            }
        }
        return state.scpd;
    }

    public boolean matchesServiceId(String name) {
        return name != null && (name.equals(getServiceId()) || name.equals(getServiceType()));
    }

    public boolean matchesPath(String path) {
        return samePath(node.getNodeValue("controlURL"), path);
    }

    public boolean matchesEventUrl(String path) {
        return samePath(node.getNodeValue("eventSubURL"), path);
    }

    public boolean matchesDescriptionUrl(String path) {
        return samePath(node.getNodeValue("SCPDURL"), path);
    }

    private static boolean samePath(String mine, String path) {
        if (mine == null || mine.isEmpty() || path == null) {
            return false;
        }
        return (mine.startsWith("/") ? mine : "/" + mine).equals(path.startsWith("/") ? path : "/" + path);
    }

    public String getControlURL() {
        return absoluteUrl(node.getNodeValue("controlURL"));
    }

    /** Resolves a URL of this description against URLBase, else the device's location. */
    String absoluteUrl(String url) {
        String base = null;
        for (XmlNode n = node; n != null && base == null; n = n.getParent()) {
            if (n.getUserData() instanceof DeviceConfig) {
                String location = ((DeviceConfig) n.getUserData()).getLocation();
                base = location == null || location.isEmpty() ? null : location;
            }
            if (n.getParent() == null && !n.getNodeValue("URLBase").isEmpty()) {
                base = n.getNodeValue("URLBase");
            }
        }
        try {
            return base == null ? url : new URL(new URL(base), url).toString();
        } catch (Exception e) {
            return url;
        }
    }

    public byte[] getDescriptionData() {
        XmlNode scpd = getScpd();
        String xml = scpd == null ? "" : "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + scpd.toString();
        return xml.getBytes(StandardCharsets.UTF_8);
    }

    XmlNode actionNode(String name) {
        XmlNode scpd = getScpd();
        XmlNode actions = scpd == null ? null : scpd.getNode("actionList");
        for (int i = 0; actions != null && i < actions.getNodeCount(); i++) {
            if (actions.getNodeAt(i).getNodeValue("name").equals(name)) {
                return actions.getNodeAt(i);
            }
        }
        return null;
    }

    /** The action to call on the device this service belongs to, or null. */
    public DlnaAction findAction(String name) {
        XmlNode action = actionNode(name);
        return action == null ? null : new DlnaAction(this, action);
    }

    /** The action as the device that serves it takes it, or null. */
    public Action getAction(String name) {
        XmlNode action = actionNode(name);
        return action == null ? null : new Action(this, action);
    }

    public ActionRef findActionByName(String name) {
        return getAction(name);
    }

    public boolean supportsAction(String name) {
        return actionNode(name) != null;
    }

    /** Searches for this service's type are not answered by the stand-in. */
    public void receiveMessage(SsdpMessage message) {
    }

    public void addSubscription(Subscription subscription, boolean external) {
        state().subscriptions.add(subscription);
    }

    public Subscription renewSubscription(String sid, boolean external) {
        for (Subscription subscription : state().subscriptions) {
            if (subscription.getSid().equals(sid)) {
                return subscription;
            }
        }
        return null;
    }

    public void removeSubscription(Subscription subscription, boolean external) {
        state().subscriptions.remove(subscription);
    }

    /** Sends the first event (sequence 0, no changed variables) to the newest subscriber. */
    public void afterSubscribe(boolean external) {
        List<Subscription> subscriptions = state().subscriptions;
        if (subscriptions.isEmpty()) {
            return;
        }
        Subscription subscription = subscriptions.get(subscriptions.size() - 1);
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(subscription.getCallback()).openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("NT", "upnp:event");
                connection.setRequestProperty("NTS", "upnp:propchange");
                connection.setRequestProperty("SID", subscription.getSid());
                connection.setRequestProperty("SEQ", "0");
                connection.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write("<e:propertyset xmlns:e=\"urn:schemas-upnp-org:event-1-0\"/>".getBytes(StandardCharsets.UTF_8));
                }
                connection.getResponseCode();
                connection.disconnect();
            } catch (Exception e) {
                DeviceLog.log("event not delivered: " + e);
            }
        }, "dlna-event").start();
    }
}
