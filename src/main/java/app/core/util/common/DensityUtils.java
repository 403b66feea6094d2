package app.core.util.common;

import app.core.AppContext;

public class DensityUtils {

    public static int dpToPxInt(float dpValue) {
        return (int) (dpToPxFloat(dpValue) + 0.5f);
    }

    public static float dpToPxFloat(float dpValue) {
        final float scale = AppContext.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 in dpToPxInt lets the int cast round to nearest, e.g. 10 dp at density 2.75 gives 28. The
        // float result has no such offset.
        return dpValue * scale;
    }
}
