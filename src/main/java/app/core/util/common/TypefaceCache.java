/*
 * Loads Typeface objects from the app's assets and caches them by asset path in a static map
 * shared by all callers, so each font file is normally parsed once.
 */
package app.core.util.common;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class TypefaceCache {
  /**
   * Keyed by asset path; a value is null only when creation had no Context.
   */
  public static final Map<String, Typeface> typefaceCache = new HashMap<>();

  public static Typeface createTypeface(Context context, String assetPath) {
    return context != null
        ? Typeface.createFromAsset(context.getResources().getAssets(), assetPath)
        : null;
  }

  /**
   * A cache hit returns at once. A miss creates the Typeface under the map's lock and stores it.
   */
  public static Typeface getTypeface(Context context, String assetPath) {
    Typeface res;
    res = typefaceCache.get(assetPath);
    // A null context gives a null Typeface, which is stored. Because get returns null for it too,
    // the next call tries creation again.
    if (res == null) {
      synchronized (typefaceCache) {
        res = createTypeface(context, assetPath);
        typefaceCache.put(assetPath, res);
      }
    }
    return res;
  }
}
