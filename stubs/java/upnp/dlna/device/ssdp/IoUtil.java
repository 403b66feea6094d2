// Stand-in for the vendor DLNA SDK's UDP sender (upnp.dlna.device.ssdp), which no registry serves:
// one SSDP message to one requester.
package upnp.dlna.device.ssdp;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

import upnp.dlna.util.DeviceLog;

public class IoUtil {
    public boolean send(String host, int port, SsdpMessage message) {
        try (DatagramSocket socket = new DatagramSocket()) {
            byte[] data = message.toBytes();
            socket.send(new DatagramPacket(data, data.length, new InetSocketAddress(host, port)));
            return true;
        } catch (Exception e) {
            DeviceLog.log("ssdp answer: " + e);
            return false;
        }
    }
}
