/*
 * Exposes app environment facts to H5 and Cocos bridge callers: debug flag, server env, language,
 * region and a stored game mode. Each helper builds its own JSONObject and catches every
 * exception, returning an empty object on failure. Both call overloads dispatch on the same five
 * action names. Cocos returns the helper result directly, while H5 pushes it through callJsBridge
 * and then always calls super.
 */
package com.alvetro.common.jsbridge;

import android.content.Context;

import com.bravomex.bridge.BasePlugin;
import com.bravomex.bridge.context.CocosBridgeContext;
import com.bravomex.bridge.context.H5BridgeContext;

import app.core.AppContext;
import app.core.util.common.DeviceInfo;
import app.core.util.common.config.AppConfig;
import app.flags.prefs.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class EnvBridge extends BasePlugin {
    @Override // com.bravomex.bridge.BasePlugin
    public JSONObject call(CocosBridgeContext ctx) throws JSONException {
        String action = getAction();
        // A null action skips the switch entirely, as does an unknown one, and control reaches the
        // base plugin.
        if (action != null) {
            switch (action) {
                case "isDebug":
                    return debugFlagJson();
                case "getServerEnv":
                    return serverEnvJson();
                case "getLanguageEnv":
                    return languageEnvJson();
                case "mode":
                    return modeJson();
                case "getRegionEnv":
                    return regionEnvJson();
            }
        }
        return super.call(ctx);
    }

    /**
     * Language comes from DeviceInfo using the application context, not the bridge context. On any
     * exception the result is {} with no "languageEnv" key.
     */
    public final JSONObject languageEnvJson() {
        JSONObject json = new JSONObject();
        try {
            Context ctx = AppContext.getContext();
            String language = DeviceInfo.getLanguage(ctx);
            json.put("languageEnv", language);
        } catch (Exception e) {
        }
        return json;
    }

    /**
     * Region is the device country from DeviceInfo, stored under "regionEnv". A failure yields an
     * empty object.
     */
    public final JSONObject regionEnvJson() {
        JSONObject json = new JSONObject();
        try {
            Context ctx = AppContext.getContext();
            String country = DeviceInfo.getCountry(ctx);
            json.put("regionEnv", country);
        } catch (Exception e) {
        }
        return json;
    }

    /**
     * Reports the configured server environment string from AppConfig under "serverEnv".
     */
    public final JSONObject serverEnvJson() {
        JSONObject json = new JSONObject();
        try {
            String serverEnv = AppConfig.getEnv();
            json.put("serverEnv", serverEnv);
        } catch (Exception e) {
        }
        return json;
    }

    /**
     * Wraps AppConfig.isDebugMode() as a boolean "isDebug". If the lookup throws, the caller
     * receives {} rather than false.
     */
    public final JSONObject debugFlagJson() {
        JSONObject json = new JSONObject();
        try {
            boolean isDebugMode = AppConfig.isDebugMode();
            json.put("isDebug", isDebugMode);
        } catch (Exception e) {

        }
        return json;
    }

    /**
     * The stored preference wins over the default. For example, a saved "PREFS_GAME_ENV" of "test"
     * yields {"mode":"test"}, and no saved value yields AppConfig.defaultEnv.
     */
    public final JSONObject modeJson() {
        JSONObject json = new JSONObject();
        try {
            String mode = PrefsHelper.getString("PREFS_GAME_ENV", null);
            String str = mode;
            // No stored game env: fall back to the configured default
            json.put("mode", str == null ? AppConfig.defaultEnv : str);
        } catch (Exception ignored) {

        }
        return json;
    }

    @Override
    public JSONObject call(H5BridgeContext ctx) throws JSONException {
        String action = getAction();
        if (action != null) {
            // Unlike AppInfoBridge, a null or unrecognised action sends no callback here. Only the
            // super.call below runs.
            switch (action) {
                case "isDebug":
                    callJsBridge(getCallbackId(), debugFlagJson());
                    break;
                case "getServerEnv":
                    callJsBridge(getCallbackId(), serverEnvJson());
                    break;
                case "getLanguageEnv":
                    callJsBridge(getCallbackId(), languageEnvJson());
                    break;
                case "mode":
                    callJsBridge(getCallbackId(), modeJson());
                    break;
                case "getRegionEnv":
                    callJsBridge(getCallbackId(), regionEnvJson());
                    break;
            }
        }
        // The base call runs after every H5 branch, including ones that already replied through
        // callJsBridge.
        JSONObject json = super.call(ctx);
        return json;
    }
}
