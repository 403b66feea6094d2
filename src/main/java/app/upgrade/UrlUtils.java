/*
 * Static helpers built on android.net.Uri. addQueryParameter appends a parameter only when its key
 * is missing. The two parsers split a URL into a query map or path segments, return null for a
 * null or empty URL, and log exceptions under TAG.
 */
package app.upgrade;

import android.net.Uri;
import android.text.TextUtils;

import app.log.compat.LegacyLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UrlUtils {
    public static final String TAG = "n";

    public static String addQueryParameter(String rawIconUrl, final String key, final String value) {
        Uri uri = Uri.parse(rawIconUrl);
        Uri.Builder uriBuilder = uri.buildUpon();
        // An existing key keeps its value: adding key=b to "?key=a" returns the URL with only
        // key=a.
        if (uri.getQueryParameter(key) == null) {
            uriBuilder.appendQueryParameter(key, value);
        }
        return uriBuilder.build().toString();
    }

    public static Map<String, String> parseQueryParams(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        final Map<String, String> res = new HashMap<>();
        try {
            final Uri uri = Uri.parse(url);
            // Opaque URIs such as "mailto:x" make this throw. The catch then returns the map as
            // filled so far.
            for (String key : uri.getQueryParameterNames()) {
                // For a repeated key, only the first occurrence's value is stored.
                res.put(key, uri.getQueryParameter(key));
            }
        } catch (Exception e) {
            LegacyLog.logException(TAG, "parseUrlParams error", e);
        }
        return res;
    }

    public static List<String> parsePathSegments(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            final Uri uri = Uri.parse(url);
            return uri.getPathSegments();
        } catch (Exception e) {
            LegacyLog.logException(TAG, "parseUrlPath error", e);
        }
        return null;
    }
}
