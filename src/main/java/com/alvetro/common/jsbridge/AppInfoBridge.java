/*
 * Answers the "getLocale" bridge action with the device locale tag, for both H5 and Cocos callers.
 * The H5 path replies through a JS callback, and the Cocos path returns the JSON directly.
 */
package com.alvetro.common.jsbridge;

import com.bravomex.bridge.BasePlugin;
import com.bravomex.bridge.context.CocosBridgeContext;
import com.bravomex.bridge.context.H5BridgeContext;

import app.core.AppContext;
import app.core.util.common.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppInfoBridge extends BasePlugin {
    @Override
    public JSONObject call(H5BridgeContext ctx) throws JSONException {
        if ("getLocale".equals(getAction())) {
            callJsBridge(getCallbackId(), localeJson());
        } else {
            // Any action other than "getLocale" gets an action-absent error on the callback, and
            // then super.call still runs.
            responseActionAbsentError(getAction(), getCallbackId());
        }
        JSONObject json = super.call(ctx);
        return json;
    }

    public final JSONObject localeJson() {
        JSONObject json = new JSONObject();
        try {
            // If reading the locale throws, the exception is swallowed and an empty object is
            // returned, so callers must cope with a missing "locale" key.
            String locale = DeviceInfo.getLocaleTag(AppContext.getContext());
            json.put("locale", locale);
        } catch (Exception ignored) {

        }
        return json;
    }

    @Override
    public JSONObject call(CocosBridgeContext ctx) throws JSONException {
        if ("getLocale".equals(getAction())) {
            // Cocos gets the locale object directly. Other actions fall through to the base plugin
            // with no error response.
            return localeJson();
        }
        JSONObject json = super.call(ctx);
        return json;
    }
}
