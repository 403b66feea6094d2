// Stand-in for the vendor DLNA SDK's HTTP response (upnp.dlna.http), which no registry serves:
// status, headers and content, written out as HTTP/1.1.
package upnp.dlna.http;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import upnp.dlna.util.DeviceLog;

public class HttpResponse {
    private int statusCode = 200;
    private byte[] content = new byte[0];
    private final Map<String, String> headers = new LinkedHashMap<>();

    public void setStatusCode(int code) {
        statusCode = code;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setHeader(String name, String value) {
        headers.put(name, value);
    }

    public String getHeader(String name) {
        return headers.get(name);
    }

    public void setContentType(String type) {
        setHeader("CONTENT-TYPE", type);
    }

    public void setConnection(String value) {
        setHeader("CONNECTION", value);
    }

    public void setContent(byte[] data) {
        content = data == null ? new byte[0] : data;
    }

    public void setContent(String text) {
        setContent(text.getBytes(StandardCharsets.UTF_8));
    }

    public byte[] toBytes() {
        StringBuilder head = new StringBuilder("HTTP/1.1 " + statusCode + " " + (statusCode < 300 ? "OK" : "Error") + "\r\n");
        for (Map.Entry<String, String> h : headers.entrySet()) {
            head.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
        }
        head.append("CONTENT-LENGTH: ").append(content.length).append("\r\n\r\n");
        byte[] start = head.toString().getBytes(StandardCharsets.UTF_8);
        byte[] all = new byte[start.length + content.length];
        System.arraycopy(start, 0, all, 0, start.length);
        System.arraycopy(content, 0, all, start.length, content.length);
        return all;
    }

    public void print() {
        DeviceLog.log(new String(toBytes(), StandardCharsets.UTF_8));
    }
}
