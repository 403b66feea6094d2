// Stand-in for a TV (a DLNA media renderer on the LAN), which cannot be had here: it answers
// SSDP searches on a UDP port of this machine, serves its description over HTTP, takes the
// app's JSON "pushnetvideo" messages and its play/pause (50) and stop (51) commands, and keeps
// what it was told to play. The app's control point finds it when the setting
// "cybergarage.ssdp.address" names its SSDP address. As an AirPlay receiver it announces
// "_airplay._tcp.local." by mDNS on this machine's network address and takes POST /play and
// /stop there.
package dlna.tv;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class StandInTv {
    private final String name;
    private final String udn;
    private DatagramSocket ssdp;
    private HttpServer http;
    private HttpServer airPlayHttp;
    private JmDNS jmdns;
    private volatile String playingUrl;
    private volatile boolean playing;

    public StandInTv(String name, String udn) {
        this.name = name;
        this.udn = udn;
    }

    /** Starts on free ports of 127.0.0.1; returns the SSDP address ("host:port"). */
    public String start() throws Exception {
        InetAddress host = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(host, 0), 0);
        http.createContext("/description.xml", this::description);
        http.createContext("/control", this::control);
        http.start();
        ssdp = new DatagramSocket(new InetSocketAddress(host, 0));
        Thread answer = new Thread(this::answerSearches, "stand-in-tv-ssdp");
        answer.setDaemon(true);
        answer.start();
        return host.getHostAddress() + ":" + ssdp.getLocalPort();
    }

    /** Announces this TV as an AirPlay receiver on the given address of this machine. */
    public void startAirPlay(InetAddress address) throws Exception {
        airPlayHttp = HttpServer.create(new InetSocketAddress(address, 0), 0);
        airPlayHttp.createContext("/play", exchange -> {
            String body = read(exchange.getRequestBody());
            for (String line : body.split("\n")) {
                if (line.startsWith("Content-Location:")) {
                    playingUrl = line.substring("Content-Location:".length()).trim();
                    playing = true;
                }
            }
            respond(exchange, "text/plain", "");
        });
        airPlayHttp.createContext("/stop", exchange -> {
            playing = false;
            respond(exchange, "text/plain", "");
        });
        airPlayHttp.start();
        jmdns = JmDNS.create(address, "stand-in-tv");
        jmdns.registerService(ServiceInfo.create("_airplay._tcp.local.", name, airPlayHttp.getAddress().getPort(), "model=StandInTv"));
    }

    public void stop() {
        if (jmdns != null) {
            try {
                jmdns.close();
            } catch (java.io.IOException ignored) {
            }
        }
        if (airPlayHttp != null) {
            airPlayHttp.stop(0);
        }
        if (ssdp != null) {
            ssdp.close();
        }
        if (http != null) {
            http.stop(0);
        }
    }

    public String getPlayingUrl() {
        return playingUrl;
    }

    public boolean isPlaying() {
        return playing;
    }

    private void answerSearches() {
        byte[] buffer = new byte[2048];
        while (!ssdp.isClosed()) {
            try {
                DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                ssdp.receive(request);
                if (!new String(request.getData(), 0, request.getLength(), StandardCharsets.US_ASCII).startsWith("M-SEARCH")) {
                    continue;
                }
                String location = "http://" + http.getAddress().getAddress().getHostAddress() + ":"
                        + http.getAddress().getPort() + "/description.xml";
                byte[] reply = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nLOCATION: " + location
                        + "\r\nST: urn:schemas-upnp-org:device:MediaRenderer:1\r\nUSN: " + udn + "\r\n\r\n")
                        .getBytes(StandardCharsets.US_ASCII);
                ssdp.send(new DatagramPacket(reply, reply.length, request.getSocketAddress()));
            } catch (Exception e) {
                return;
            }
        }
    }

    private void description(HttpExchange exchange) throws java.io.IOException {
        respond(exchange, "text/xml", "<?xml version=\"1.0\"?><root><device>"
                + "<deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType>"
                + "<friendlyName>" + name + "</friendlyName><UDN>" + udn + "</UDN>"
                + "<iconList><icon><url>/icon.png</url></icon></iconList>"
                + "<serviceList><service><controlURL>/control</controlURL></service></serviceList>"
                + "</device></root>");
    }

    private void control(HttpExchange exchange) throws java.io.IOException {
        String body = read(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if ("application/x-command".equals(type)) {
            int command = Integer.parseInt(body.trim());
            if (command == 50) {
                playing = !playing;
            } else if (command == 51) {
                playing = false;
            }
            respond(exchange, "text/plain", playing ? "PLAYING" : "PAUSED_PLAYBACK");
            return;
        }
        boolean success = false;
        try {
            JSONObject message = new JSONObject(body);
            if ("pushnetvideo".equals(message.optString("command"))) {
                String url = message.getJSONObject("value").optString("code");
                success = !url.isEmpty();
                if (success) {
                    playingUrl = url;
                    playing = true;
                }
            }
        } catch (Exception ignored) {
            // an unreadable message is refused
        }
        respond(exchange, "application/json",
                "{\"type\":\"control\",\"command\":\"pushnetvideo\",\"value\":{\"success\":" + success + "}}");
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void respond(HttpExchange exchange, String type, String text) throws java.io.IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
