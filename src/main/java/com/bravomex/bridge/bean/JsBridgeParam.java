/*
 * Holds one bridge call and converts it to and from JSON with org.json. fromJson parses a message
 * from the page and toJson writes one back under the same keys. Fields that are null are left out
 * of the output, because org.json's put removes a key whose value is null.
 */
package com.bravomex.bridge.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A bridge call: which bridge and action, its parameters, and the ids that pair it with its
 * answer. The same shape goes from the page to native code and back.
 */
public class JsBridgeParam {

    public String bridge;
    public String action;
    public JSONObject param;
    public String callbackId;
    public String responseId;
    public boolean isAsync;

    public JsBridgeParam(String bridge, String action, JSONObject param) {
        this.bridge = bridge;
        this.action = action;
        this.param = param;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public static JsBridgeParam fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        // bridge is required, and getString throws JSONException when it is absent; a missing
        // action becomes an empty string, and a missing or non-object param becomes null.
        JsBridgeParam result = new JsBridgeParam(object.getString("bridge"), object.optString("action"), object.optJSONObject("param"));
        // Absent ids stay null rather than empty, so callers can test for null.
        result.callbackId = object.optString("callbackId", null);
        result.responseId = object.optString("responseId", null);
        result.isAsync = object.optBoolean("isAsync", false);
        return result;
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("bridge", bridge);
            json.put("action", action);
            json.put("param", param);
            json.put("callbackId", callbackId);
            json.put("responseId", responseId);
            json.put("isAsync", isAsync);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
