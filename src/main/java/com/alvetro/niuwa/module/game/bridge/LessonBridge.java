/*
 * Cocos bridge plugin that watches for the completeGame action. The init and destroy hooks just
 * delegate to the base plugin. call returns the base plugin's result for every action, running
 * completeGame first when the action matches.
 */
package com.alvetro.niuwa.module.game.bridge;

import com.bravomex.bridge.BasePlugin;
import com.bravomex.bridge.context.CocosBridgeContext;
import com.bravomex.bridge.context.IBridgeContext;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class LessonBridge extends BasePlugin {
    public static final Companion Companion = new Companion(null);

    public static final String COMPLETE_GAME = "completeGame";


    private final void completeGame() {
    }

    @Override
    public void onInit(IBridgeContext context) {
        super.onInit(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public JSONObject call(CocosBridgeContext context) throws JSONException {
        // The comparison handles null; the handler runs only for its side effects, and the reply
        // still comes from the base call.
        if (Intrinsics.areEqual(getAction(), COMPLETE_GAME)) {
            completeGame();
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
