// Stand-in for the vendor DLNA SDK's HTTP exchange (upnp.dlna.http), which no registry serves:
// on a served device, one request read from its socket and the answer posted back; on its own, a
// connection from the device to a control point for the SDK's online, offline and urgent-data
// messages (plain HTTP POSTs to /online, /offline and /urgent).
package upnp.dlna.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class HttpExchange {
    public interface ExchangeListener {
        void onResponse(String path, int statusCode);
    }

    private Socket socket;
    private String method = "";
    private String uri;
    private final Map<String, String> headers = new HashMap<>();
    private byte[] content = new byte[0];
    private boolean posted;
    private ExchangeListener listener;

    public HttpExchange() {
    }

    /** Reads one request from a connection that a server accepted. */
    public static HttpExchange read(Socket socket) throws IOException {
        HttpExchange exchange = new HttpExchange();
        exchange.socket = socket;
        InputStream in = socket.getInputStream();
        String[] start = readLine(in).split(" ");
        exchange.method = start[0].toUpperCase(Locale.ROOT);
        exchange.uri = start.length > 1 ? start[1] : null;
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                exchange.headers.put(line.substring(0, colon).trim().toUpperCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
        }
        int length = Integer.parseInt(exchange.headers.getOrDefault("CONTENT-LENGTH", "0"));
        byte[] body = new byte[length];
        int read = 0;
        int n;
        while (read < length && (n = in.read(body, read, length - read)) > 0) {
            read += n;
        }
        exchange.content = body;
        return exchange;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString("UTF-8");
    }

    public String getHeader(String name) {
        return headers.get(name.toUpperCase(Locale.ROOT));
    }

    public String getUri() {
        return uri;
    }

    public byte[] getContent() {
        return content;
    }

    public Socket getSocket() {
        return socket;
    }

    public String getLocalAddress() {
        return socket == null ? "" : socket.getLocalAddress().getHostAddress();
    }

    public boolean isGetRequest() {
        return "GET".equals(method);
    }

    public boolean isHeadRequest() {
        return "HEAD".equals(method);
    }

    public boolean isPostRequest() {
        return "POST".equals(method) || "M-POST".equals(method);
    }

    public boolean isSubscribeRequest() {
        return "SUBSCRIBE".equals(method);
    }

    public boolean isUnsubscribeRequest() {
        return "UNSUBSCRIBE".equals(method);
    }

    public boolean isSoapAction() {
        return getHeader("SOAPACTION") != null;
    }

    /** A message to the device's private service: a POST to /SendMessage. */
    public boolean isSendMessageRequest() {
        return isPostRequest() && "/SendMessage".equals(uri);
    }

    public void post(HttpResponse response) {
        if (posted || socket == null) {
            return;
        }
        posted = true;
        try {
            OutputStream out = socket.getOutputStream();
            out.write(isHeadRequest() ? headOnly(response) : response.toBytes());
            out.flush();
        } catch (IOException ignored) {
            // the requester has gone
        }
    }

    private static byte[] headOnly(HttpResponse response) {
        String all = new String(response.toBytes(), StandardCharsets.UTF_8);
        return all.substring(0, all.indexOf("\r\n\r\n") + 4).getBytes(StandardCharsets.UTF_8);
    }

    public void returnBadRequest() {
        HttpResponse response = new HttpResponse();
        response.setStatusCode(400);
        post(response);
    }

    public void setExchangeListener(ExchangeListener listener) {
        this.listener = listener;
    }

    public void connect(String host, int port) throws IOException {
        connect(host, port, true);
    }

    public void connect(String host, int port, boolean keepAlive) throws IOException {
        disconnect();
        socket = new Socket();
        socket.setKeepAlive(keepAlive);
        socket.connect(new InetSocketAddress(host, port), 3000);
    }

    public void disconnect() {
        close();
    }

    public void close() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
        socket = null;
    }

    public boolean postOnline(String host, int port, String url) {
        return postMessage(host, port, "/online", url) == 200;
    }

    public boolean postOffline(String host, int port, String url) {
        return postMessage(host, port, "/offline", url) == 200;
    }

    public void postUrgentData(String host, int port, String data) throws IOException {
        if (postMessage(host, port, "/urgent", data) != 200) {
            throw new IOException("urgent data not taken");
        }
    }

    private int postMessage(String host, int port, String path, String body) {
        int status;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http", host, port, path).openConnection();
            connection.setConnectTimeout(3000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            status = connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            status = 0;
        }
        if (listener != null) {
            listener.onResponse(path, status);
        }
        return status;
    }
}
