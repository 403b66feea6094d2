/*
 * Turns a String into a JSONObject by parsing it as JSON and a Map through JSONObject's map
 * constructor; null yields null, and any other type throws JSONException.
 */
package analytics.core;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonKt {

    public static final <T> JSONObject toJsonObject(T t) throws JSONException {


        if (t instanceof String) {
            return new JSONObject((String) t);
        }
        if (t == null) {
            return null;
        }
        if (!(t instanceof Map)) {
            throw new JSONException("current does not support " + t);
        }
        return new JSONObject((Map) t);

    }
}
