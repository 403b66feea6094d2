// Stand-in for the vendor DLNA SDK's SSDP search targets (upnp.dlna.device.advertise), which no
// registry serves: the kinds of ST a search may ask for.
package upnp.dlna.device.advertise;

public class SsdpTargets {
    public static boolean isAll(String st) {
        return "ssdp:all".equals(st);
    }

    public static boolean isRoot(String st) {
        return "upnp:rootdevice".equals(st);
    }

    public static boolean isUuid(String st) {
        return st != null && st.startsWith("uuid:");
    }

    public static boolean isDeviceType(String st) {
        return st != null && st.contains(":device:");
    }
}
