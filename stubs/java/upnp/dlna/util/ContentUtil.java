// Stand-in for the vendor DLNA SDK's file helpers (upnp.dlna.util), which no registry serves.
package upnp.dlna.util;

import java.nio.file.Files;
import java.nio.file.Paths;

public class ContentUtil {
    /** The file's bytes, none when it cannot be read. */
    public static byte[] readFile(String path) {
        try {
            return Files.readAllBytes(Paths.get(path));
        } catch (Exception e) {
            return new byte[0];
        }
    }

    public static boolean isXmlFile(String uri) {
        return uri != null && uri.toLowerCase(java.util.Locale.ROOT).contains(".xml");
    }
}
