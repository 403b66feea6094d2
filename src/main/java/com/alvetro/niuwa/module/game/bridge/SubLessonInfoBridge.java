/*
 * Answers the game's getSubLessonConfig request with the current sub-lesson's config serialized to
 * a JSON object; any other action goes to the base plugin.
 */
package com.alvetro.niuwa.module.game.bridge;

import com.alvetro.niuwa.logic.network.json.LessonDetailData;
import com.alvetro.niuwa.module.game.bridge.context.NativeGameBridgeContext;
import com.bravomex.bridge.BasePlugin;
import com.bravomex.bridge.context.CocosBridgeContext;

import app.network2.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class SubLessonInfoBridge extends BasePlugin {
    public static final String GET_SUB_LESSON_CONFIG = "getSubLessonConfig";

    public static final Companion Companion = new Companion();


    /**
     * Only a NativeGameBridgeContext carries the sub-lesson; with any other context, or when
     * serializing or parsing throws, the exception is dropped and the base plugin's result is
     * returned instead.
     */
    private JSONObject getSubLessonConfig(CocosBridgeContext context) throws JSONException {
        if (context != null && context instanceof NativeGameBridgeContext) {
            try {
                LessonDetailData.SubLesson sub = ((NativeGameBridgeContext) context).getSubLesson();
                // A missing sub-lesson passes null to the serializer; whatever text comes back
                // must parse as a JSON object, or the fallback applies.
                String json = GsonUtils.toJson2(sub != null ? sub.getConfig() : null);
                return new JSONObject(json);
            } catch (Exception e) {
                //ignore
            }
        }
        return super.call(context);
    }


    @Override
    public JSONObject call(CocosBridgeContext context) throws JSONException {
        if (GET_SUB_LESSON_CONFIG.equals(getAction())) {
            return getSubLessonConfig(context);
        }
        return super.call(context);
    }

    public static final class Companion {
        private Companion() {
        }
    }

}
