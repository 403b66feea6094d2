// Stand-in for the vendor DLNA SDK's JSON control functions (com.iqiyi...stddmrcontroller), which
// no registry serves: the function names a JSON message's Content.Action may give, and the
// Content keys each one reads its argument values from.
package com.iqiyi.android.dlna.sdk.stddmrcontroller.enums;

import org.json.JSONObject;

import java.util.Vector;

public enum FUNCTION {
    PLAY, PAUSE, STOP, GETPOSITION, GETTRANSPORTSTATE, GETMEDIADURATION, GETVOLUME, GETMEDIAURI,
    SEEK("Position"),
    PUSHURL("Url", "Meta", "MediaType"),
    PLAYMEDIA("Url", "Meta", "MediaType"),
    SETVOLUME("Volume");

    private final String[] keys;

    FUNCTION(String... keys) {
        this.keys = keys;
    }

    /** The function's argument values in order, or null when the content lacks one. */
    public static Vector<String> getArgumentValues(FUNCTION function, JSONObject content) {
        Vector<String> values = new Vector<>();
        for (String key : function.keys) {
            if (content == null || !content.has(key)) {
                return null;
            }
            values.add(content.optString(key));
        }
        return values;
    }
}
