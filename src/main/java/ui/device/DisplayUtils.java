/*
 * Offers display helpers through the shared INSTANCE: screen width in pixels from the context's
 * display metrics, and an immersive mode that sets the window's system UI flags and sets them
 * again whenever visibility changes.
 */
package ui.device;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayUtils {
    public static final DisplayUtils INSTANCE = new DisplayUtils();

    /**
     * Each Intrinsics check throws if its value is null, so a context without resources or metrics
     * fails here and not later.
     */
    public final DisplayMetrics getDisplayMetrics(Context context) {
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "context.resources.displayMetrics");
        return displayMetrics;
    }

    public final int getScreenWidth(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return this.getDisplayMetrics(context).widthPixels;
    }

    public final void setImmersiveMode(Window window) {
        Intrinsics.checkNotNullParameter(window, "window");
        final View decorView = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "decorView");
        // The same flag value is set here and in the listener below, so both places must change
        // together.
        decorView.setSystemUiVisibility(5894);
        // Each visibility change puts the flags set above back in place, so the mode holds after
        // the system UI appears again.
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {

            @Override
            public final void onSystemUiVisibilityChange(int it) {
                // Below KITKAT the listener does nothing, so only the first call sets the flags
                // there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    Intrinsics.checkNotNullExpressionValue(decorView, "decorView");
                    decorView.setSystemUiVisibility(5894);
                }
            }
        });
    }
}
