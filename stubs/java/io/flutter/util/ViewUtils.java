/* Stand-in for Flutter's ViewUtils (the engine is not served here). */
package io.flutter.util;

import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static int generateViewId(int fallbackId) {
        return View.generateViewId();
    }
}
