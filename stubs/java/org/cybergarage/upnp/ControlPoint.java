// Stand-in for the CyberGarage UPnP stack (org.cybergarage.upnp), which no registry serves:
// a control point that searches by SSDP (M-SEARCH over UDP), reads each answering device's
// description over HTTP and reports devices added, and removed after three unanswered searches.
// The SSDP address is the setting "cybergarage.ssdp.address" (host:port, where the TVs of this
// host answer); without it there is nothing to search.
package org.cybergarage.upnp;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.cybergarage.upnp.device.DeviceChangeListener;
import org.cybergarage.upnp.ssdp.SSDPPacket;

public class ControlPoint {
    public static final String SSDP_ADDRESS_SETTING = "cybergarage.ssdp.address";

    protected long searchInterval = 5000;
    private final DeviceList deviceList = new DeviceList();
    private final Map<String, Integer> missedSearches = new HashMap<>();
    private final List<DeviceChangeListener> listeners = new CopyOnWriteArrayList<>();
    private volatile Thread searchThread;

    public void addDeviceChangeListener(DeviceChangeListener listener) {
        listeners.add(listener);
    }

    public DeviceList getDeviceList() {
        return deviceList;
    }

    public boolean start() {
        Thread thread = new Thread(() -> {
            while (searchThread == Thread.currentThread()) {
                search();
                try {
                    Thread.sleep(searchInterval);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "cybergarage-search");
        searchThread = thread;
        thread.setDaemon(true);
        thread.start();
        // This always gives true. The library's start gives false when its SSDP sockets fail to
        // open.
        return true;
    }

    public boolean stop() {
        Thread thread = searchThread;
        searchThread = null;
        if (thread != null) {
            thread.interrupt();
        }
        return true;
    }

    /** One search round: asks, reads the answers for a second, then updates the device list. */
    public void search() {
        String address = System.getProperty(SSDP_ADDRESS_SETTING);
        if (address == null) {
            return;
        }
        int colon = address.lastIndexOf(':');
        Map<String, SSDPPacket> answers = new HashMap<>();
        try (DatagramSocket socket = new DatagramSocket()) {
            byte[] request = ("M-SEARCH * HTTP/1.1\r\nHOST: " + address + "\r\nMAN: \"ssdp:discover\"\r\nMX: 1\r\n"
                    + "ST: urn:schemas-upnp-org:device:MediaRenderer:1\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
            socket.send(new DatagramPacket(request, request.length,
                    InetAddress.getByName(address.substring(0, colon)), Integer.parseInt(address.substring(colon + 1))));
            socket.setSoTimeout(1000);
            byte[] buffer = new byte[2048];
            while (true) {
                DatagramPacket reply = new DatagramPacket(buffer, buffer.length);
                socket.receive(reply);
                SSDPPacket packet = SSDPPacket.parse(reply.getAddress().getHostAddress(),
                        new String(reply.getData(), 0, reply.getLength(), StandardCharsets.UTF_8));
                if (packet != null) {
                    answers.put(packet.getLocation(), packet);
                }
            }
        } catch (SocketTimeoutException end) {
            // no more answers in this round
        } catch (Exception e) {
            return;
        }
        Map<String, Device> seen = new HashMap<>();
        for (SSDPPacket packet : answers.values()) {
            try {
                Device device = Device.parse(packet, httpGet(packet.getLocation()));
                if (device != null) {
                    seen.put(device.getUDN(), device);
                }
            } catch (Exception ignored) {
                // a device that does not give its description is left out
            }
        }
        update(seen);
    }

    private void update(Map<String, Device> seen) {
        for (Device device : seen.values()) {
            missedSearches.put(device.getUDN(), 0);
            if (findDevice(device.getUDN()) == null) {
                deviceList.add(device);
                for (DeviceChangeListener l : listeners) {
                    l.deviceAdded(device);
                }
            }
        }
        for (Device device : new java.util.ArrayList<>(deviceList)) {
            if (seen.containsKey(device.getUDN())) {
                continue;
            }
            // The library drops a device when the lease it advertised (CACHE-CONTROL max-age) runs
            // out. Here a device goes only after three rounds in a row without an answer: at least
            // three 5000 ms sleeps plus three one-second reply waits, about 18 seconds with the
            // default interval.
            int missed = missedSearches.merge(device.getUDN(), 1, Integer::sum);
            if (missed >= 3) {
                deviceList.remove(device);
                missedSearches.remove(device.getUDN());
                for (DeviceChangeListener l : listeners) {
                    l.deviceRemoved(device);
                }
            }
        }
    }

    public Device findDevice(String udn) {
        for (Device device : deviceList) {
            if (device.getUDN().equals(udn)) {
                return device;
            }
        }
        return null;
    }

    protected static String httpGet(String url) throws Exception {
        return http(url, "GET", null, null);
    }

    protected static String http(String url, String method, String contentType, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(3000);
        connection.setReadTimeout(5000);
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while (in != null && (n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            if (connection.getResponseCode() >= 400) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode());
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
