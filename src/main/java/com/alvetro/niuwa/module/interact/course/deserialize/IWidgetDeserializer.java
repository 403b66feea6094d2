/*
 * Builds an InteractLessonTemplate by hand. deserialize reads the data object's id, entry and
 * package URLs and creates the template's maps and list. The two helpers then fill the jump and
 * widget maps. Each widget becomes a TapWidget, DragWidget or SpeakWidget according to its type
 * field, and is parsed through GsonUtils from its re-serialized JSON text.
 */
package com.alvetro.niuwa.module.interact.course.deserialize;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.alvetro.niuwa.logic.network.http.entity.DragWidget;
import com.alvetro.niuwa.logic.network.http.entity.SpeakWidget;
import com.alvetro.niuwa.logic.network.http.entity.TapWidget;
import com.alvetro.niuwa.logic.network.json.InteractLessonTemplate;

import app.network2.GsonUtils;
import app.log.compat.LegacyLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class IWidgetDeserializer implements JsonDeserializer<InteractLessonTemplate> {
    private static final String TAG = IWidgetDeserializer.class.getSimpleName();

    /**
     * Each jump_dict value must be an object of string values. It is re-serialized and parsed as a
     * string map, so {w1: {next: w2}} stores {next=w2} under w1.
     */
    private void parseJumpDict(JsonObject obj, InteractLessonTemplate template) {
        JsonObject jumpDictObj = obj.get("jump_dict").getAsJsonObject();
        Set<Map.Entry<String, JsonElement>> set = jumpDictObj.entrySet();
        // The anonymous TypeToken subclass keeps the generic HashMap<String, String> type that a
        // plain class literal would lose to erasure; it is built once and reused for all entries.
        Type type = new TypeToken<HashMap<String, String>>() {}.getType();
        for (Map.Entry<String, JsonElement> en : set) {
            String key = en.getKey();
            JsonObject valueJson = en.getValue().getAsJsonObject();
            String value = valueJson.toString();
            HashMap<String, String> dict = GsonUtils.fromJsonWithType(value, type);
            template.data.jumpDict.put(key, dict);
        }
    }

    /**
     * A type other than tap, drag or speak matches no case, so that widget is only logged and is
     * left out of widgetDict; a missing type field makes getAsString throw.
     */
    private void parseWidgetDict(JsonObject obj, InteractLessonTemplate template) {
        JsonObject widgetObj = obj.get("widget_dict").getAsJsonObject();
        Set<Map.Entry<String, JsonElement>> set = widgetObj.entrySet();
        for (Map.Entry<String, JsonElement> en : set) {
            String key = en.getKey();
            JsonObject jo = en.getValue().getAsJsonObject();
            String widgetType = jo.get("type").getAsString();
            LegacyLog.logWarning(TAG, "widgetType = %s", widgetType);
            switch (widgetType) {
                case "tap":
                    TapWidget tapWidget = GsonUtils.fromJsonString(jo.toString(), TapWidget.class);
                    template.data.widgetDict.put(key, tapWidget);
                    break;
                case "drag":
                    DragWidget dragWidget = GsonUtils.fromJsonString(jo.toString(), DragWidget.class);
                    template.data.widgetDict.put(key, dragWidget);
                    break;
                case "speak":
                    SpeakWidget speakWidget = GsonUtils.fromJsonString(jo.toString(), SpeakWidget.class);
                    template.data.widgetDict.put(key, speakWidget);
                    break;
            }
        }
    }

    /**
     * Expects a top-level data object with _id, entry, packages, jump_dict and widget_dict; a
     * missing key makes get return null and the next call on it throw. typeOfT and context are not
     * used.
     */
    @Override
    public InteractLessonTemplate deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        InteractLessonTemplate template = new InteractLessonTemplate();
        template.data = new InteractLessonTemplate.InteractData();
        JsonObject obj = json.getAsJsonObject();
        JsonObject jo = obj.get("data").getAsJsonObject();
        template.data._id = jo.get("_id").getAsString();
        template.data.widgetEntryId = jo.get("entry").getAsString();
        // The helpers only add to these collections, so they must be created before parseJumpDict
        // and parseWidgetDict run.
        template.data.widgetDict = new HashMap<>();
        template.data.jumpDict = new HashMap<>();
        template.data.zipUrls = new ArrayList<>();
        JsonArray packArray = jo.get("packages").getAsJsonArray();
        for (int i = 0; i < packArray.size(); ++i) {
            String url = packArray.get(i).getAsString();
            template.data.zipUrls.add(url);
        }
        parseJumpDict(jo, template);
        parseWidgetDict(jo, template);
        return template;
    }
}
