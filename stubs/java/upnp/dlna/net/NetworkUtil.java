// Stand-in for the vendor DLNA SDK's network helpers (upnp.dlna.net), which no registry serves:
// this machine's IPv4 addresses on interfaces that are up.
package upnp.dlna.net;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NetworkUtil {
    private static List<String> addresses() {
        List<String> list = new ArrayList<>();
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        list.add(address.getHostAddress());
                    }
                }
            }
        } catch (Exception ignored) {
            // no interfaces to list
        }
        return list;
    }

    public static int getInterfaceCount() {
        return addresses().size();
    }

    public static String getInterfaceAddress(int index) {
        List<String> list = addresses();
        return index < list.size() ? list.get(index) : "";
    }

    public static boolean isLoopback(String address) {
        return address.startsWith("127.") || "::1".equals(address);
    }

    /** The first address that is not a loopback one, else 127.0.0.1. */
    public static String getDefaultAddress() {
        for (String address : addresses()) {
            if (!isLoopback(address)) {
                return address;
            }
        }
        return "127.0.0.1";
    }

    public static String buildUrl(String host, int port, String path) {
        return "http://" + host + ":" + port + path;
    }
}
