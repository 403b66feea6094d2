// Stand-in for the vendor DLNA SDK's subscription ids (upnp.dlna.device.subscription), which no
// registry serves.
package upnp.dlna.device.subscription;

import java.util.UUID;

public class SidGenerator {
    public static String generate() {
        return "uuid:" + UUID.randomUUID();
    }
}
