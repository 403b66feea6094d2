// Stand-in for the CyberGarage UPnP stack (org.cybergarage.upnp.ssdp), which no registry serves:
// where a served device hears SSDP searches. Where a phone joins the multicast group, this one
// listens on the SSDP address of the setting "cybergarage.ssdp.address"; without it, it does not
// open. Each M-SEARCH goes to the listeners.
package org.cybergarage.upnp.ssdp;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import upnp.dlna.device.advertise.SsdpListener;
import upnp.dlna.device.ssdp.SsdpMessage;
import upnp.dlna.device.ssdp.SsdpSocket;

public class SSDPSearchSocketList {
    private final List<SsdpListener> listeners = new CopyOnWriteArrayList<>();
    private DatagramSocket socket;

    public boolean open() {
        InetSocketAddress address = SsdpSocket.settingAddress();
        if (address == null) {
            return false;
        }
        try {
            DatagramSocket s = new DatagramSocket(null);
            s.setReuseAddress(true);
            s.bind(address);
            socket = s;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void addSearchListener(SsdpListener listener) {
        listeners.add(listener);
    }

    public void start() {
        DatagramSocket s = socket;
        if (s == null) {
            return;
        }
        Thread thread = new Thread(() -> {
            byte[] buffer = new byte[2048];
            while (!s.isClosed()) {
                try {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    s.receive(packet);
                    String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                    if (!text.startsWith("M-SEARCH")) {
                        continue;
                    }
                    SsdpMessage message = SsdpMessage.parse(text, s.getLocalAddress().getHostAddress(),
                            packet.getAddress().getHostAddress(), packet.getPort());
                    for (SsdpListener listener : listeners) {
                        listener.handleSsdpMessage(message);
                    }
                } catch (Exception e) {
                    return;
                }
            }
        }, "ssdp-search");
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() {
        close();
    }

    public void close() {
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }

    /**
     * Unlike CyberLink, where this list is a Vector of search sockets and clear empties it of
     * those sockets, this stub's clear drops only the search listeners; the socket stays bound and
     * a started thread keeps receiving.
     */
    public void clear() {
        listeners.clear();
    }
}
