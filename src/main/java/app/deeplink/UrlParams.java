/*
 * Holds a base url and a mutable map of query parameters, with typed getters that fall back to the
 * caller's default when a key is absent or maps to null. getParams hands out the same map
 * instance, so whoever fills it and whoever reads it share one map.
 */
package app.deeplink;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the params of a url: the base url and the parameter map.
 */
public final class UrlParams {
    public String baseUrl;

    public Map<String, String> params = new HashMap<>();

    public final void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Only the text true, in any letter case, gives true; any other present non-null value, such
     * as yes or 1, gives false rather than the default.
     */
    public final boolean getBoolean(String key, boolean defValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (!params.containsKey(key)) {
            return defValue;
        } else {
            String value = params.get(key);
            if (value == null) {
                return defValue;
            }
            String lowerCase = value.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
            return Intrinsics.areEqual("true", lowerCase);
        }
    }

    public final Map<String, String> getParams() {
        return this.params;
    }

    /**
     * A null key or default is rejected by the Intrinsics checks with an exception, so callers
     * must always pass a non-null fallback.
     */
    public final String getString(String key, String defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        if (!params.containsKey(key)) {
            return defaultValue;
        }
        String value = params.get(key);
        return value != null ? value : defaultValue;
    }

    @Override
    public String toString() {
        return "baseUrl=" + this.baseUrl + "\nparams=" + this.params;
    }
}
