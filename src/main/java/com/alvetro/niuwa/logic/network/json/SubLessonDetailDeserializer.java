/*
 * Gson deserializer that keeps a JSON value as its raw JSON text instead of parsing it. An object
 * or array becomes a string such as {"a":1}, and a JSON string value keeps its quotes.
 */
package com.alvetro.niuwa.logic.network.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public final class SubLessonDetailDeserializer implements JsonDeserializer<String> {
    @Override
    public String deserialize(JsonElement element, Type type, JsonDeserializationContext context) {
        String result;
        // A null element gives a null result instead of throwing.
        if (element == null) {
            result = null;
        } else {
            result = element.toString();
        }

        return result;
    }
}
