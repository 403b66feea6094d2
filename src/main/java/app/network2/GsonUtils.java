/*
 * Builds Gson instances that rename a few Java field names to different JSON keys, and wraps
 * parsing and serialising with them. Each helper calls createGson for a fresh instance, so every
 * path applies FieldNameMapper. fromJsonString and fromJsonReader catch any parse failure, log it
 * and return null. fromJsonWithType and toJson2 let exceptions reach the caller.
 */
package app.network2;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;

import app.report2.LogDispatcher;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Type;

public class GsonUtils<T> {

    /**
     * The cast to T is unchecked. A Type such as new MapTypeToken().getType() can describe generic
     * targets that a Class cannot. Parse errors are not caught here.
     */
    public static <T> T fromJsonWithType(String json, Type type) {
        return (T) createGson().fromJson(json, type);
    }

    public static String toJson2(Object object) {
        return createGson().toJson(object);
    }

    public static Gson createGson() {
        return new GsonBuilder()
                .setFieldNamingStrategy(new FieldNameMapper()).create();
    }

    public static <T> T fromJsonReader(JsonReader reader, Class<T> tClass) {
        T dataObject = null;
        Gson gson = createGson();
        // Any exception, including malformed JSON or a type mismatch, is logged and turns into a
        // null result, so callers must check for null.
        try {
            dataObject = gson.fromJson(reader, tClass);
        } catch (Exception e) {
            LogDispatcher.logThrowable(e);
        }
        return dataObject;
    }

    public static <T> T fromJsonString(String data, Class<T> tClass) {
        return fromJsonReader(new JsonReader(new StringReader(data)), tClass);
    }

    public static class FieldNameMapper implements FieldNamingStrategy {
        @Override
        public String translateName(Field f) {
            // The mapped JSON keys "new", "default" and the hyphenated names are not legal Java
            // identifiers, so the fields carry other names. Every other field keeps its own name
            // unchanged.
            if ("isNew".equals(f.getName())) {
                return "new";
            } else if ("audios_target".equals(f.getName())) {
                return "audios-target";
            } else if ("videos_target".equals(f.getName())) {
                return "videos-target";
            } else if ("default_board".equals(f.getName())) {
                return "default";
            } else {
                return f.getName();
            }
        }
    }
}
