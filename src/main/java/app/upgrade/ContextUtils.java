/*
 * Decides whether a Context can still be used. An Activity, or a ContextWrapper whose direct base
 * is an Activity, is invalid once it is finishing or destroyed. Any other context counts as valid.
 */
package app.upgrade;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ContextUtils {
    public static boolean isContextValid(Context context) {
        boolean isValid = true;
        if (context instanceof Activity) {
            isValid = !isActivityFinished((Activity) context);
        } else if (context instanceof ContextWrapper) {
            // Only one wrapper level is unwrapped, so a deeper chain over an Activity is reported
            // as valid.
            if (((ContextWrapper) context).getBaseContext() instanceof Activity) {
                isValid = !isActivityFinished(((Activity) ((ContextWrapper) context).getBaseContext()));
            }
        }
        return isValid;
    }

    public static boolean isActivityFinished(Activity activity) {
        if (activity == null) {
            return true;
        }
        if ((activity.isFinishing()) || activity.isDestroyed()) {
            return true;
        }

        return false;
    }

}
