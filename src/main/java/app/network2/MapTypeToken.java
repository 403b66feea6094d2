/*
 * Captures the generic type Map<String, Object> for use with Gson type-based parsing.
 */
package app.network2;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class MapTypeToken extends TypeToken<Map<String, Object>> {

}
