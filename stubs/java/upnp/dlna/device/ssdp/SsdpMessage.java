// Stand-in for the vendor DLNA SDK's SSDP message (upnp.dlna.device.ssdp), which no registry
// serves: a start line and headers; a received one also knows where it came from and when.
package upnp.dlna.device.ssdp;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import upnp.dlna.util.DeviceLog;

public class SsdpMessage {
    protected String startLine;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private String localAddress = "";
    private String remoteAddress = "";
    private int remotePort;
    private final long timestamp = System.currentTimeMillis();

    protected SsdpMessage(String startLine) {
        this.startLine = startLine;
    }

    /** A message received on localAddress from remoteAddress:remotePort. */
    public static SsdpMessage parse(String text, String localAddress, String remoteAddress, int remotePort) {
        String[] lines = text.split("\r\n");
        SsdpMessage message = new SsdpMessage(lines[0]);
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                message.setHeader(lines[i].substring(0, colon).trim(), lines[i].substring(colon + 1).trim());
            }
        }
        message.localAddress = localAddress;
        message.remoteAddress = remoteAddress;
        message.remotePort = remotePort;
        return message;
    }

    public String getStartLine() {
        return startLine;
    }

    public void setHeader(String name, String value) {
        headers.put(name.toUpperCase(Locale.ROOT), value);
    }

    public String getHeader(String name) {
        return headers.get(name.toUpperCase(Locale.ROOT));
    }

    private int intHeader(String name) {
        try {
            return Integer.parseInt(getHeader(name));
        } catch (Exception e) {
            return 0;
        }
    }

    public String getLocalAddress() {
        return localAddress;
    }

    public String getRemoteAddress() {
        return remoteAddress;
    }

    public int getRemotePort() {
        return remotePort;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSearchTarget() {
        return getHeader("ST");
    }

    public String getLocation() {
        return getHeader("LOCATION");
    }

    public void setLocation(String location) {
        setHeader("LOCATION", location);
    }

    public int getLeaseTime() {
        String cache = getHeader("CACHE-CONTROL");
        try {
            return Integer.parseInt(cache.substring(cache.indexOf('=') + 1).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public void setLeaseTime(int seconds) {
        setHeader("CACHE-CONTROL", "max-age=" + seconds);
    }

    public int getPrivatePort() {
        return intHeader("X-PRIVATE-PORT");
    }

    public void setPrivatePort(int port) {
        setHeader("X-PRIVATE-PORT", Integer.toString(port));
    }

    public int getServerPort() {
        return intHeader("X-SERVER-PORT");
    }

    public void setServerPort(int port) {
        setHeader("X-SERVER-PORT", Integer.toString(port));
    }

    public void setUserAgent(String agent) {
        setHeader("USER-AGENT", agent);
    }

    public void setServer(String server) {
        setHeader("SERVER", server);
    }

    public void setNt(String nt) {
        setHeader("NT", nt);
    }

    public void setNts(String nts) {
        setHeader("NTS", nts);
    }

    public void setSt(String st) {
        setHeader("ST", st);
    }

    public void setUsn(String usn) {
        setHeader("USN", usn);
    }

    public void setFriendlyName(String name) {
        setHeader("X-FRIENDLY-NAME", name);
    }

    public void setSecure(boolean secure) {
        setHeader("X-SECURE", secure ? "1" : "0");
    }

    public void setConfigId(int id) {
        setHeader("CONFIGID.UPNP.ORG", Integer.toString(id));
    }

    public void setSsdpVersion(int version) {
        setHeader("X-SSDP-VERSION", Integer.toString(version));
    }

    /** The TTL of the packets sent, not a header. */
    public int multicastTtl = 4;

    public void setMulticastTtl(int ttl) {
        multicastTtl = ttl;
    }

    public void setDate(Calendar date) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        setHeader("DATE", format.format(date.getTime()));
    }

    public byte[] toBytes() {
        StringBuilder text = new StringBuilder(startLine).append("\r\n");
        for (Map.Entry<String, String> h : headers.entrySet()) {
            text.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
        }
        return text.append("\r\n").toString().getBytes(StandardCharsets.UTF_8);
    }

    public void print() {
        DeviceLog.log(new String(toBytes(), StandardCharsets.UTF_8));
    }
}
