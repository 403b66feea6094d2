// Stand-in for the vendor DLNA SDK's URL helpers (upnp.dlna.http), which no registry serves.
package upnp.dlna.http;

import java.net.URL;

public class UrlUtil {
    public static String getHost(String url) {
        try {
            return new URL(url).getHost();
        } catch (Exception e) {
            return "";
        }
    }

    public static int getPort(String url) {
        try {
            URL u = new URL(url);
            return u.getPort() < 0 ? u.getDefaultPort() : u.getPort();
        } catch (Exception e) {
            return 0;
        }
    }

    public static String buildBaseUrl(String host, int port) {
        return "http://" + host + ":" + port + "/";
    }

    public static String resolveUrl(String base, String path) {
        try {
            return new URL(new URL(base), path).toString();
        } catch (Exception e) {
            return base + path;
        }
    }
}
