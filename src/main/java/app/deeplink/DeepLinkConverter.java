/*
 * Rewrites a web link into a jlgg-scheme uri by looking for page keywords among its path segments
 * and copying chosen query values across. toAppUri uses UrlUtils to split the input into path
 * segments and a query map. It then takes the first matching branch in a fixed order: audio,
 * video, forum, course, and finally any segment containing story-preview.
 */
package app.deeplink;

import android.net.Uri;
import android.text.TextUtils;

import app.upgrade.UrlUtils;
import app.log.compat.LegacyLog;

import java.util.List;
import java.util.Map;

/**
 * Converts a web link into the app's own deep link uri when its path names a known page.
 */
public class DeepLinkConverter {

    public static final String TAG = "d";

    public static String toAppUri(String uri) {
        List<String> paths = UrlUtils.parsePathSegments(uri);
        Map<String, String> params = UrlUtils.parseQueryParams(uri);
        // An empty query map still goes on, because only a null map ends the method here.
        if (paths == null || paths.size() == 0 || params == null) {
            return uri;
        }
        String rid = params.get("rid");
        String pid = params.get("pid");
        String user_id = params.get("user_id");
        String baby_id = params.get("baby_id");
        String isFromApp = "";
        try {
            isFromApp = params.get("isFromApp");
            isFromApp.equalsIgnoreCase("true");
        } catch (Exception e) {
        }

        // Building from an empty parsed uri starts with no scheme, authority or query, so the
        // result holds only what the chosen branch sets.
        Uri.Builder uriBuilder = Uri.parse("").buildUpon();
        // contains compares whole segments exactly, and the branch order decides ties: a path with
        // both audio and video segments becomes an audio link.
        if (paths.contains("audio")) {
            uriBuilder.scheme("jlgg");
            uriBuilder.authority("audio");
            uriBuilder.appendQueryParameter("rid", rid);
            uriBuilder.appendQueryParameter("user_id", user_id);
            uriBuilder.appendQueryParameter("baby_id", baby_id);
        } else if (paths.contains("video")) {
            uriBuilder.scheme("jlgg");
            uriBuilder.authority("video");
            uriBuilder.appendQueryParameter("rid", rid);
            uriBuilder.appendQueryParameter("user_id", user_id);
            uriBuilder.appendQueryParameter("baby_id", baby_id);
        } else if (paths.contains("forum")) {
            uriBuilder.scheme("jlgg");
            uriBuilder.authority("forum");
            uriBuilder.appendQueryParameter("pid", pid);
            uriBuilder.appendQueryParameter("user_id", user_id);
            uriBuilder.appendQueryParameter("baby_id", baby_id);
        } else if (paths.contains("course")) {
            // Only course links without a baby_id are rewritten, as lesson links with rid moved to
            // the id key.
            if (TextUtils.isEmpty(baby_id)) {
                uriBuilder.scheme("jlgg");
                uriBuilder.authority("lesson");
                uriBuilder.appendQueryParameter("id", rid);
                uriBuilder.appendQueryParameter("user_id", user_id);
            } else {
                return uri;
            }
        } else {
            boolean isStory = false;
            // This test, unlike the ones above, matches part of a segment, so a segment such as
            // story-preview.html also counts; null segments are skipped.
            for (String path : paths) {
                if (path != null && path.contains("story-preview")) {
                    isStory = true;
                    break;
                }
            }

            if (isStory) {
                uriBuilder.scheme("jlgg");
                uriBuilder.authority("story");
                // Story links carry only the id taken from rid, with no user or baby values.
                uriBuilder.appendQueryParameter("id", rid);
            } else {
                // Links that match no keyword are parsed and turned back into a string rather than
                // returned as the same object.
                return Uri.parse(uri).toString();
            }
        }

        LegacyLog.logDebug(TAG, "uriBuilder append after : %s", uriBuilder.toString());
        return uriBuilder.toString();

    }

}
