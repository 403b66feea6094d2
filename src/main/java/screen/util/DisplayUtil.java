/*
 * Converts dp to pixels and reports screen size, caching the DisplayMetrics and the smaller screen
 * side in static fields after the first lookup.
 */
package screen.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtil {

    public static DisplayMetrics metrics = null;
    public static int cachedMinSide = 0;   // cached smaller side of the screen

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 5dp at density 1.5 gives 7.5 +
     * 0.5 = 8.
     */
    public static int dpToPx(Context context, float dpVal){
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static DisplayMetrics getScreenMetrics(Context context) {
        if (metrics != null) {
            return metrics;
        }

        // The first call must pass an Activity for this cast. Later calls return the cached
        // metrics and ignore the context, so size changes after that are never picked up.
        metrics = new DisplayMetrics();
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static int getMinScreenSide(Context context) {
        if(cachedMinSide <= 0)
            cachedMinSide = Math.min(getScreenWidth(context), getScreenHeight(context));

        return cachedMinSide;
    }

    public static int getScreenHeight(Context context) {
        return getScreenMetrics(context).heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return getScreenMetrics(context).widthPixels;
    }
    
}
