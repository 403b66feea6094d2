// Stand-in for the vendor DLNA SDK's thread helper (upnp.dlna.util), which no registry serves.
package upnp.dlna.util;

public class ThreadUtil {
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
