/*
 * Cocos bridge plugin that answers three actions from a NativeGameBridgeContext: the package
 * verify info, a cached manifest for a game id and environment, and the current game id. call
 * dispatches the action to its handler. A handler given a null or different context type returns
 * the base plugin's result instead. So does a manifest cache that cannot be read or parsed.
 */
package com.alvetro.niuwa.module.game.bridge;

import android.util.Log;

import app.log.compat.LegacyLog;

import com.alvetro.niuwa.module.game.bridge.context.NativeGameBridgeContext;
import com.bravomex.bridge.BasePlugin;
import com.bravomex.bridge.context.CocosBridgeContext;

import java.io.File;
import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.apache.commons.io.FileUtils;
import org.json.JSONException;
import org.json.JSONObject;

public final class GameInfoBridge extends BasePlugin {

    public static final Companion Companion = new Companion(null);

    public static final String GET_PACKAGE_VERIFY = "getPackageVerify";
    public static final String GET_MANIFEST_BY_GAME_ID = "getManifestByGameId";
    public static final String GET_GAME_ID = "getGameId";


    private final JSONObject getPackageVerify(final CocosBridgeContext context) throws JSONException {
        // Only a NativeGameBridgeContext carries this data; any other context gets the base call's
        // result.
        if (context == null || !(context instanceof NativeGameBridgeContext)) {
            return super.call(context);
        }

        return ((NativeGameBridgeContext) context).getPackageVerifyInfo();
    }

    private final JSONObject getManifestByGameId(final CocosBridgeContext context) throws JSONException {
        if (context == null || !(context instanceof NativeGameBridgeContext)) {
            return super.call(context);
        }

        String gameId = getParam().optString("gameId");

        // A null value becomes an empty string, so the cache file name always has both parts.
        if (gameId == null) gameId = "";

        String cocosEnv = getParam().optString("cocosEnv");

        if (cocosEnv == null) cocosEnv = "";


        // The file name joins id and environment; for example, gameId 42 with cocosEnv prod reads
        // 42_prod.json from the context's API cache directory.
        File cache = new File(((NativeGameBridgeContext) context).getApiCachePath(), gameId + "_" + cocosEnv + ".json");

        JSONObject cachedResult = null;
        try {
            // Reads the whole file with the platform default charset and parses it as one JSON
            // object.
            cachedResult = new JSONObject(FileUtils.readFileToString(cache));
        } catch (IOException e) {
            // Read and parse failures are logged with the stack trace, and the base call answers
            // instead of passing the exception on.
            LegacyLog.logInfo("Cocos_New_Download", "byGameId Api Cache read failed!,reason: " + Log.getStackTraceString(e) );
            return super.call(context);
        } catch (JSONException e) {
            LegacyLog.logInfo("Cocos_New_Download", "byGameId Api Cache read failed!,reason: " + Log.getStackTraceString(e) );
            return super.call(context);
        }


        return cachedResult;
    }

    private final JSONObject getGameId(final CocosBridgeContext context) throws JSONException {
        if (context == null || !(context instanceof NativeGameBridgeContext)) {
            return super.call(context);
        }

        JSONObject result = new JSONObject();

        // Any exception from the context is swallowed, leaving an empty object; a null id is sent
        // as an empty string.
        try {
            String gameId = ((NativeGameBridgeContext) context).getGameId();
            result.put("gameId", gameId == null ? "" : gameId);
        } catch (Exception ignore) {}

        return result;
    }

    @Override
    public JSONObject call(CocosBridgeContext context) throws JSONException {
        final String action = getAction();

        // A null action cannot be switched on, so it goes straight to the base call.
        if (action == null) return super.call(context);

        // The hash cases only narrow; each confirms with equals, and a mismatch falls through to
        // the base call at the end.
        switch (action.hashCode()) {
            case 442778531:
                if (action.equals(GET_GAME_ID)) {
                    return getGameId(context);
                }
                break;
            case 554145961:
                if (action.equals(GET_PACKAGE_VERIFY)) {
                    return getPackageVerify(context);
                }
                break;
            case -1565157719:
                if (action.equals(GET_MANIFEST_BY_GAME_ID)) {
                    return getManifestByGameId(context);
                }
                break;
            default:
                break;
        }

        return super.call(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
