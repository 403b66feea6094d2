/*
 * Keeps process-wide state in one singleton: the Application object, a debug flag and a channel
 * code. init() resolves the Application through AppProvider, passes it to KvStore, then logs
 * whether this is the main process. getApplication() fills the Application lazily, so callers that
 * run before init() still get it. Call setDebug before init(), because init only disables hidden
 * API warnings when DEBUG is already true.
 */
package com.alvetro.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import app.kv.KvStore;
import app.context2.AppProvider;
import app.context2.Logger;
import app.context2.ProcessInfo;

import kotlin.jvm.internal.Intrinsics;

public final class JBase {
    public static final JBase INSTANCE = new JBase();
    private static boolean DEBUG;
    private static Application context;
    private static String channelCode;

    static {
        // This default stays in effect until setChannelCode receives a non-empty value.
        channelCode = "000000";
    }

    private JBase() {
    }

    public final void init() {
        if (DEBUG) {
            ProcessInfo.instance.disableHiddenApiWarning();
        }
        INSTANCE.initApplication();
        KvStore.Companion.init(getApplication());
        if (ProcessInfo.instance.isMainProcess()) {
            Logger.info("isMainProcess");
        } else {
            Logger.debug("is not MainProcess");
        }
        Logger.error("JBase.init()");
    }

    public final Application getApplication() {
        if (context == null) {
            initApplication();
        }
        Application application = context;
        Intrinsics.checkNotNull(application);
        return application;
    }

    private void initApplication() {
        if (context == null) {
            context = AppProvider.INSTANCE.getApplication();
        }
    }

    public final void setChannelCode(String value) {
        // Null or empty input is ignored, so setChannelCode("") keeps the previous code.
        if (value == null || value.length() == 0) {
            return;
        }
        channelCode = value;
    }

    public final String channelCode() {
        return channelCode;
    }

    public final void setDebug(boolean debug) {
        DEBUG = debug;
        Logger.setDebugEnabled(DEBUG);
    }

    public final boolean isDebug() {
        return DEBUG;
    }

    /**
     * Reads the installed app's debuggable flag, independent of the DEBUG value set by setDebug.
     */
    public final boolean isReleaseDebug() {
        return (getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
