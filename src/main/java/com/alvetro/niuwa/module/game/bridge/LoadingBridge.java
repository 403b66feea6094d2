/*
 * Cocos bridge plugin through which the game script reports loading state to the native start-up
 * task. notifyGameType passes on the type parameter, and notifyIsResourceLoaded passes on the
 * result flag. Both go to the CocosStartUpTask held by a NativeGameBridgeContext. Other contexts,
 * a missing task and other actions change nothing. Every call then returns the base plugin's
 * result.
 */
package com.alvetro.niuwa.module.game.bridge;

import com.alvetro.niuwa.module.game.CocosStartUpTask;
import com.alvetro.niuwa.module.game.bridge.context.NativeGameBridgeContext;
import com.bravomex.bridge.BasePlugin;
import com.bravomex.bridge.context.CocosBridgeContext;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoadingBridge extends BasePlugin {
    public static final Companion Companion = new Companion(null);

    public static final String NOTIFY_IS_RESOURCE_LOADED = "notifyIsResourceLoaded";
    public static final String NOTIFY_GAME_TYPE = "notifyGameType";

    @Override
    public JSONObject call(CocosBridgeContext context) throws JSONException {
        final String action = getAction();

        if (Intrinsics.areEqual(action, NOTIFY_GAME_TYPE)) {
            if (context instanceof NativeGameBridgeContext) {
                CocosStartUpTask startUpTask = ((NativeGameBridgeContext) context).getStartUpTask();
                if (startUpTask != null) {
                    // A missing type parameter is passed on as an empty string.
                    startUpTask.setGameType(getParam().optString("type"));
                }

            }
        } else if(Intrinsics.areEqual(action, NOTIFY_IS_RESOURCE_LOADED)) {
            if (context instanceof NativeGameBridgeContext) {
                CocosStartUpTask startUpTask = ((NativeGameBridgeContext) context).getStartUpTask();
                if (startUpTask != null) {
                    // A missing result parameter counts as false.
                    startUpTask.setResourceLoadedResult(getParam().optBoolean("result", false));
                }
            }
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
