/*
 * Writes Android log lines at four levels behind a global switch, tagging each with a name taken
 * from the calling class, which is found by walking the current stack. Each level method checks
 * the switch before building the tag, so disabled logging skips the stack walk. Tag building
 * shortens the caller's class name and, if fewer than three characters remain, falls back to
 * package parts. Any exception while building a tag goes to the exception printer, and the tag
 * keeps its default.
 */
package app.context2;

import android.util.Log;

import com.alvetro.base.JBase;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Logger {
    /**
     * Starts false, so nothing is logged until it is switched on.
     */
    public static boolean debugEnabled;
    /**
     * When false, the tag keeps the fully qualified class name.
     */
    public static boolean simplifyTag = true;

    public Logger() {
    }

    public static final String getTag() {
        String compTag = "TAG";

        try {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            Intrinsics.checkNotNullExpressionValue(stackTrace, "currentThread().stackTrace");
            // first frame whose outer class name is longer than two characters and that is not the VM, Thread or the logger
            StackTraceElement caller = null;

            // Frames run from the innermost call outward, so the first accepted frame is the
            // nearest caller outside the excluded classes.
            for (StackTraceElement it : stackTrace) {
                String outerName;
                String fullName = it.getClassName();
                Intrinsics.checkNotNullExpressionValue(fullName, "it.className");
                if (StringsKt.contains(fullName, "$", false)) {
                    String nestedName = it.getClassName();
                    Intrinsics.checkNotNullExpressionValue(nestedName, "it.className");
                    outerName = (String) CollectionsKt.first(StringsKt.split(nestedName, new String[]{"$"}, false, 0));
                } else {
                    outerName = it.getClassName();
                }
                // The exclusion list is compared against the full class name, while the length
                // test uses the name before any '$'.
                if (outerName.length() > 2 && !ArraysKt.contains(new String[]{"dalvik.system.VMStack", "java.lang.Thread", "com.alvetro.base.util.JLogEx", Logger.class.getName()}, it.getClassName())) {
                    caller = it;
                    break;
                }
            }

            String className;
            if (caller == null || (className = caller.getClassName()) == null) {
                className = "TAG";
            }

            String name = className;
            // For example, com.example.ui.MainActivity$1 becomes MainActivity$1 here and
            // MainActivity below.
            if (simplifyTag && StringsKt.contains(className, ".", false)) {
                name = (String) CollectionsKt.last(StringsKt.split(className, new String[]{"."}, false, 0));
            }

            if (simplifyTag && StringsKt.contains(name, "$", false)) {
                name = (String) CollectionsKt.first(StringsKt.split(name, new String[]{"$"}, false, 0));
            }

            // Short names fall back to the package: with com.ab.cd.ef.X the first non-com part is
            // ab, which is under three characters, so parts are joined as ab_, ab_cd_, ab_cd_ef_
            // until the text is over eight characters, and the trailing underscore is cut, giving
            // ab_cd_ef.
            if (name.length() < 3) {
                List tagList = StringsKt.split(className, new String[]{"."}, false, 0);
                Iterator it = tagList.iterator();
                String pre;
                while (true) {
                    if (!it.hasNext()) {
                        pre = (String) null;
                        break;
                    }
                    Object element = it.next();
                    if (!Intrinsics.areEqual((String) element, "com")) {
                        pre = (String) element;
                        break;
                    }
                }
                Object compTag2;
                if (pre != null) {
                    // A first part of three or more characters, or one equal to qq, becomes the
                    // whole tag.
                    if (pre.length() < 3 && !Intrinsics.areEqual(pre, "qq")) {
                        // join the package parts (without "com") until the tag is longer than 8 characters
                        StringBuilder compSb = new StringBuilder();
                        Iterator parts = tagList.iterator();

                        while (true) {
                            if (!parts.hasNext()) {
                                compTag2 = (new StringBuilder(compSb.substring(0, compSb.length() - 1))).toString();
                                break;
                            }

                            Object element = parts.next();
                            String part = (String) element;
                            if (!Intrinsics.areEqual(part, "com")) {
                                compSb.append(part).append("_");
                            }

                            if (compSb.length() > 8) {
                                compTag2 = (new StringBuilder(compSb.substring(0, compSb.length() - 1))).toString();
                                break;
                            }
                        }
                    } else {
                        compTag2 = pre;
                    }
                } else {
                    // With no part other than com, the short name is kept.
                    compTag2 = name;
                }

                name = (String) compTag2;
            }

            compTag = name;
        } catch (Exception e) {
            logException(e);
        }

        // Every returned tag, the fallback included, carries the same prefix.
        return Intrinsics.stringPlus("JLGL_", compTag);
    }

    public static final void debug(String msg) {
        if (msg != null) {
            if (debugEnabled) {
                Log.d(getTag(), msg);
            }
        }
    }

    public static final void error(String msg) {
        if (msg != null) {
            if (debugEnabled) {
                Log.e(getTag(), msg);
            }
        }
    }

    public static final void info(String msg) {
        if (msg != null) {
            if (debugEnabled) {
                Log.i(getTag(), msg);
            }
        }
    }

    public static final void warn(String msg) {
        if (msg != null) {
            if (debugEnabled) {
                Log.w(getTag(), msg);
            }
        }
    }

    public static final void logException(Throwable throwable) {
        // Governed by the JBase debug flag rather than debugEnabled; a null throwable is ignored.
        if (JBase.INSTANCE.isDebug() && throwable != null) {
            throwable.printStackTrace();
        }

    }

    public static final void setDebugEnabled(boolean debugEnabled) {
        Logger.debugEnabled = debugEnabled;
    }
}
