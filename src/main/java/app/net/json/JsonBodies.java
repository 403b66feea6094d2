/*
 * Wraps a JSON string in an OkHttp request body typed application/json, returning null for null or
 * empty input.
 */
package app.net.json;

import android.text.TextUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JsonBodies {

    public static RequestBody toJsonBody(String json) {
        if (!TextUtils.isEmpty(json)) {
            return RequestBody.create(MediaType.parse("application/json"), json);
        }
        return null;
    }
}
