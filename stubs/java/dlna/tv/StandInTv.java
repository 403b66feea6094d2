// Stand-in for a TV (a DLNA media renderer on the LAN), which cannot be had here: it answers
// SSDP searches on a UDP port of this machine, serves its description over HTTP, takes the
// app's JSON "pushnetvideo" messages and its play/pause (50) and stop (51) commands on its private
// service, and the UPnP AV actions (AVTransport, RenderingControl) by SOAP, and keeps what it was
// told to play, its transport state, position and volume. It reads no media: a pushed item's
// duration is the one its DIDL metadata gives. The app's control point finds it when the setting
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
    private volatile String transportState = "NO_MEDIA_PRESENT";
    private volatile String duration = "00:00:00";
    private volatile String position = "00:00:00";
    private volatile int volume = 50;

    /** Each service's actions: name, then its input and output arguments ("-" starts the outputs). */
    private static final java.util.Map<String, String[][]> ACTIONS = new java.util.LinkedHashMap<>();

    static {
        ACTIONS.put("AVTransport", new String[][]{
                {"SetAVTransportURI", "InstanceID", "CurrentURI", "CurrentURIMetaData"},
                {"Play", "InstanceID", "Speed"}, {"Pause", "InstanceID"}, {"Stop", "InstanceID"},
                {"Seek", "InstanceID", "Unit", "Target"},
                {"GetPositionInfo", "InstanceID", "-", "TrackDuration", "RelTime", "AbsTime"},
                {"GetMediaInfo", "InstanceID", "-", "MediaDuration", "CurrentURI"},
                {"GetTransportInfo", "InstanceID", "-", "CurrentTransportState"}});
        ACTIONS.put("RenderingControl", new String[][]{
                {"GetVolume", "InstanceID", "Channel", "-", "CurrentVolume"},
                {"SetVolume", "InstanceID", "Channel", "DesiredVolume"}});
    }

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
        for (String service : ACTIONS.keySet()) {
            http.createContext("/" + service + ".xml", exchange -> respond(exchange, "text/xml", scpd(service)));
            http.createContext("/" + service + "/control", exchange -> soap(exchange, service));
        }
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
            // Only a text body of header-style lines is read, and only Content-Location is used
            // from it. A binary property-list body, which AirPlay senders may also post, sets
            // nothing, and Start-Position is ignored. The answer is 200 either way.
            for (String line : body.split("\n")) {
                if (line.startsWith("Content-Location:")) {
                    playingUrl = line.substring("Content-Location:".length()).trim();
                    transportState = "PLAYING";
                }
            }
            respond(exchange, "text/plain", "");
        });
        airPlayHttp.createContext("/stop", exchange -> {
            transportState = "STOPPED";
            respond(exchange, "text/plain", "");
        });
        airPlayHttp.start();
        jmdns = JmDNS.create(address, "stand-in-tv-" + java.util.UUID.randomUUID().toString().substring(0, 8));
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
        return "PLAYING".equals(transportState);
    }

    /** Where its description is served. */
    public String getDescriptionUrl() {
        return base() + "description.xml";
    }

    public String getTransportState() {
        return transportState;
    }

    public String getPosition() {
        return position;
    }

    public int getVolume() {
        return volume;
    }

    private String base() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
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
                // The ST is always the MediaRenderer type, whatever search target the M-SEARCH
                // named, and any M-SEARCH gets this reply; a UPnP device instead answers with the
                // target it was searched for, or with each of its types for ssdp:all.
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
        StringBuilder services = new StringBuilder("<service><serviceType>urn:schemas-upnp-org:service:PrivateServer:1</serviceType>"
                + "<serviceId>urn:upnp-org:serviceId:PrivateServer</serviceId><controlURL>/control</controlURL></service>");
        for (String service : ACTIONS.keySet()) {
            services.append("<service><serviceType>urn:schemas-upnp-org:service:").append(service).append(":1</serviceType>")
                    .append("<serviceId>urn:upnp-org:serviceId:").append(service).append("</serviceId><SCPDURL>/").append(service)
                    .append(".xml</SCPDURL><controlURL>/").append(service).append("/control</controlURL></service>");
        }
        respond(exchange, "text/xml", "<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\">"
                + "<URLBase>" + base() + "</URLBase><device>"
                + "<deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType>"
                + "<friendlyName>" + name + "</friendlyName><manufacturer>Stand-in</manufacturer><UDN>" + udn + "</UDN>"
                + "<iconList><icon><url>/icon.png</url></icon></iconList>"
                + "<serviceList>" + services + "</serviceList></device></root>");
    }

    private static String scpd(String service) {
        StringBuilder actions = new StringBuilder();
        for (String[] action : ACTIONS.get(service)) {
            actions.append("<action><name>").append(action[0]).append("</name><argumentList>");
            String direction = "in";
            for (int i = 1; i < action.length; i++) {
                if (action[i].equals("-")) {
                    direction = "out";
                    continue;
                }
                actions.append("<argument><name>").append(action[i]).append("</name><direction>").append(direction).append("</direction></argument>");
            }
            actions.append("</argumentList></action>");
        }
        return "<?xml version=\"1.0\"?><scpd xmlns=\"urn:schemas-upnp-org:service-1-0\"><actionList>" + actions + "</actionList></scpd>";
    }

    /** Carries out one SOAP action and answers its output arguments, or a UPnP error. */
    private void soap(HttpExchange exchange, String service) throws java.io.IOException {
        String body = read(exchange.getRequestBody());
        java.util.regex.Matcher call = java.util.regex.Pattern.compile("<u:(\\w+)[^>]*>(.*)</u:\\1>", java.util.regex.Pattern.DOTALL).matcher(body);
        String[] action = null;
        java.util.Map<String, String> in = new java.util.HashMap<>();
        if (call.find()) {
            for (String[] a : ACTIONS.get(service)) {
                action = a[0].equals(call.group(1)) ? a : action;
            }
            java.util.regex.Matcher arg = java.util.regex.Pattern.compile("<(\\w+)>(.*?)</\\1>", java.util.regex.Pattern.DOTALL).matcher(call.group(2));
            while (arg.find()) {
                in.put(arg.group(1), arg.group(2).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&"));
            }
        }
        int error = action == null ? 401 : 0;
        // InstanceID and Channel only need to be present, and their values are never checked. Any
        // InstanceID is therefore accepted, whereas UPnP AVTransport answers 718 for an instance
        // it does not know.
        for (int i = 1; action != null && i < action.length && !action[i].equals("-"); i++) {
            error = in.containsKey(action[i]) ? error : 402;
        }
        String out = "";
        if (error == 0) {
            switch (action[0]) {
                case "SetAVTransportURI":
                    playingUrl = in.get("CurrentURI");
                    java.util.regex.Matcher d = java.util.regex.Pattern.compile("duration=\"([^\"]+)\"").matcher(in.get("CurrentURIMetaData"));
                    duration = d.find() ? d.group(1) : "00:00:00";
                    position = "00:00:00";
                    transportState = "STOPPED";
                    break;
                case "Play":
                    error = playingUrl == null ? 701 : 0;
                    transportState = error == 0 ? "PLAYING" : transportState;
                    break;
                case "Pause":
                    // Pause and Stop without media succeed and leave the state unchanged, and
                    // Pause from STOPPED gives PAUSED_PLAYBACK. A UPnP renderer instead answers
                    // 701 for a transition its state does not allow.
                    transportState = playingUrl == null ? transportState : "PAUSED_PLAYBACK";
                    break;
                case "Stop":
                    transportState = playingUrl == null ? transportState : "STOPPED";
                    break;
                case "Seek":
                    // Unit is ignored and only an H:MM:SS target passes. A REL_TIME seek such as
                    // 0:01:30 works, but seeks in any other unit, for example a track number,
                    // answer 711.
                    error = in.get("Target").matches("\\d+:\\d\\d:\\d\\d") ? 0 : 711;
                    position = error == 0 ? in.get("Target") : position;
                    break;
                case "GetPositionInfo":
                    // Position changes only through Seek and SetAVTransportURI, so it does not
                    // advance while the state is PLAYING, as a renderer's RelTime would. Only
                    // three of the AVTransport position outputs are returned, with AbsTime copied
                    // from RelTime.
                    out = "<TrackDuration>" + duration + "</TrackDuration><RelTime>" + position + "</RelTime><AbsTime>" + position + "</AbsTime>";
                    break;
                case "GetMediaInfo":
                    out = "<MediaDuration>" + duration + "</MediaDuration><CurrentURI>" + (playingUrl == null ? "" : playingUrl) + "</CurrentURI>";
                    break;
                case "GetTransportInfo":
                    out = "<CurrentTransportState>" + transportState + "</CurrentTransportState>";
                    break;
                case "GetVolume":
                    out = "<CurrentVolume>" + volume + "</CurrentVolume>";
                    break;
                default:
                    // Any integer is stored without a range check. A RenderingControl service
                    // instead answers a DesiredVolume outside its volume range with a UPnP error.
                    volume = Integer.parseInt(in.get("DesiredVolume"));
            }
        }
        String envelope = "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>";
        byte[] bytes = (envelope + (error == 0
                ? "<u:" + action[0] + "Response xmlns:u=\"urn:schemas-upnp-org:service:" + service + ":1\">" + out + "</u:" + action[0] + "Response>"
                : "<s:Fault><faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring><detail><UPnPError>"
                + "<errorCode>" + error + "</errorCode></UPnPError></detail></s:Fault>") + "</s:Body></s:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=\"utf-8\"");
        exchange.sendResponseHeaders(error == 0 ? 200 : 500, bytes.length);
        try (OutputStream o = exchange.getResponseBody()) {
            o.write(bytes);
        }
    }

    private void control(HttpExchange exchange) throws java.io.IOException {
        String body = read(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if ("application/x-command".equals(type)) {
            int command = Integer.parseInt(body.trim());
            if (command == 50) {
                transportState = isPlaying() ? "PAUSED_PLAYBACK" : "PLAYING";
            } else if (command == 51) {
                transportState = "STOPPED";
            }
            respond(exchange, "text/plain", isPlaying() ? "PLAYING" : "PAUSED_PLAYBACK");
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
                    transportState = "PLAYING";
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
