// Stand-in for the vendor DLNA SDK's SSDP sender (upnp.dlna.device.ssdp), which no registry
// serves: sends from one of this machine's addresses. Where a phone multicasts its notifications,
// this one sends them to the SSDP address of the setting "cybergarage.ssdp.address" (host:port,
// where the control points of this machine listen); without the setting it sends nothing.
package upnp.dlna.device.ssdp;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import upnp.dlna.util.DeviceLog;

public class SsdpSocket {
    public static final String SSDP_ADDRESS_SETTING = "cybergarage.ssdp.address";

    private final String bindAddress;
    private DatagramSocket socket;

    public SsdpSocket(String bindAddress) {
        this.bindAddress = bindAddress;
    }

    /** The SSDP address of the setting, or null. */
    public static InetSocketAddress settingAddress() {
        String address = System.getProperty(SSDP_ADDRESS_SETTING);
        if (address == null || address.lastIndexOf(':') < 0) {
            return null;
        }
        int colon = address.lastIndexOf(':');
        return new InetSocketAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
    }

    public boolean open() {
        try {
            socket = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(bindAddress), 0));
            return true;
        } catch (Exception e) {
            DeviceLog.log("ssdp socket: " + e);
            return false;
        }
    }

    /** Sends to host:port, or to the setting's SSDP address when host is null. */
    public boolean send(SsdpMessage message, String host, int port) {
        InetSocketAddress target = host == null ? settingAddress() : new InetSocketAddress(host, port);
        if (socket == null || target == null) {
            return false;
        }
        try {
            byte[] data = message.toBytes();
            socket.send(new DatagramPacket(data, data.length, target));
            return true;
        } catch (Exception e) {
            DeviceLog.log("ssdp send: " + e);
            return false;
        }
    }

    public void release() {
    }

    public void disconnect() {
        if (socket != null) {
            socket.close();
        }
    }
}
