/*
 * Loads typefaces from asset font paths and keeps them in one static map keyed by path, so
 * repeated requests for the same path reuse the loaded Typeface.
 */
package ui.device;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * TypefaceUtils
 * 加载、加入缓存字体，供各个style/theme使用
 */

public class TypefaceUtils {

    public static final Map<String, Typeface> typefaceCache = new HashMap<>();

    public static Typeface createTypeface(Context context, String assetsFontPath) {
        if (context != null) {
            return Typeface.createFromAsset(context.getResources().getAssets(), assetsFontPath);
        }
        // A null context gives null and nothing is loaded.
        return null;
    }

    public static Typeface getCachedTypeface(Context context, String assetsFontPath) {
        Typeface typeface = typefaceCache.get(assetsFontPath);
        if (typeface == null) {
            synchronized (typefaceCache) {
                typeface = createTypeface(context, assetsFontPath);
                // A null result is stored as well, but get returns null for it, so the next call
                // for that path tries to load it again.
                typefaceCache.put(assetsFontPath, typeface);
            }
        }
        return typeface;
    }

}
