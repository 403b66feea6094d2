/*
 * Checks whether an int resource id resolves in a Context. isValidResId asks Resources for the
 * id's type name and reports false for a null context, an empty name or any exception.
 * getValidResId returns the id boxed when that check passes, else null.
 */
package app.core.util.common;

import android.content.Context;

import app.log.compat.LegacyLog;

public final class ResExtUtils {

    /**
     * return true if resource id is valid.
     */
    public static final boolean isValidResId(int resId, Context context) {
        if (context == null) {
            return false;
        }
        try {
            // An unknown id makes getResourceTypeName throw Resources.NotFoundException, which the
            // catch below turns into false.
            CharSequence resName = context.getResources().getResourceTypeName(resId);
            LegacyLog.logDebug("ResExt", kotlin.jvm.internal.Intrinsics.stringPlus("check resId success resName:", resName));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resName, "resName");
            if (resName.length() <= 0) {
                return false;
            }
            return true;
        } catch (Exception e) {
            LegacyLog.logInfo("ResExt", kotlin.jvm.internal.Intrinsics.stringPlus("check resId error:", e.getMessage()));
            return false;
        }
    }

    public static final Integer getValidResId(int resId, Context context) {
        if (context == null) {
            return null;
        }
        if (!isValidResId(resId, context)) {
            return null;
        }
        return resId;
    }
}
