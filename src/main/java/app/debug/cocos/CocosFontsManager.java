/*
 * Copies the font entries listed in a bundled JSON config from the app assets into the app cache
 * directory, so fonts can be loaded by file path. copyFontsIfNeeded reads
 * "fonts/cocosFontsConfig.json" from the assets and parses it with Gson. It then compares the
 * config version with the one saved in preferences and copies each listed entry that is missing,
 * or every entry when the version differs. copyFontsAsync runs that copy on a new thread, and the
 * shared AtomicBoolean lets only one such thread run at a time. getFontPath returns a font's cache
 * path and starts that background copy when the file is absent.
 */
package app.debug.cocos;

import com.google.gson.Gson;
import com.alvetro.niuwa.logic.network.json.CocosFontsConfigData;

import app.core.AppContext;
import app.core.util.common.FileUtil;
import app.core.util.common.AssetFileUtils;
import app.flags.prefs.PrefsHelper;
import app.log.compat.LegacyLog;
import i.p.q.g.g.common.async.AssetReader;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CocosFontsManager {

    /**
     * Shared instance returned by getInstance and by Companion.getInstance.
     */
    public static final CocosFontsManager instance = new CocosFontsManager();
    public static final Companion Companion = new Companion(null);
    /**
     * True while a thread started by copyFontsAsync is running. That thread clears it in its
     * finally block, so a failed copy does not block later requests.
     */
    private static final AtomicBoolean copying = new AtomicBoolean(false);

    public static final CocosFontsManager getInstance() {
        return instance;
    }

    public static final synchronized void copyFontsIfNeeded() {
        // Fonts land under <cacheDir>/fonts/<name>, the same layout getFontPath builds.
        String absolutePath = app.core.util.common.file.FileUtil.getCacheDir(AppContext.getContext()).getAbsolutePath();
        try {
            // A missing asset, unreadable JSON or any other exception in this block is caught
            // below and only logged.
            String readAsset = AssetReader.readAsset(AppContext.getContext(), Intrinsics.stringPlus("fonts", File.separator)+ "cocosFontsConfig.json");
            CocosFontsConfigData cocosFontsConfigData = (CocosFontsConfigData)new Gson().fromJson(readAsset, CocosFontsConfigData.class);
            // True when the version saved in preferences, which defaults to the empty string,
            // differs from the config version. It decides both whether existing files are
            // overwritten and whether the version is saved afterwards.
            final boolean versionChanged = !Intrinsics.areEqual(PrefsHelper.getString("cocosFontsConfigVersion", ""), cocosFontsConfigData.getVersion());
            final List<String> copyFiles = cocosFontsConfigData.getCopyFiles();
            // A config without a copy list copies nothing but still records a changed version.
            if (copyFiles != null) {
                final Iterator<String> iterator = copyFiles.iterator();
                while (iterator.hasNext()) {
                    final String fileName = iterator.next();
                    // For an entry "abc" this builds <cacheDir>/fonts/abc, copied from the asset
                    // path fonts/abc.
                    final String targetPath = Intrinsics.stringPlus(Intrinsics.stringPlus(absolutePath, File.separator), "fonts" + File.separator + fileName);
                    // existing fonts are only overwritten when the config version changed
                    if (!FileUtil.exists(targetPath) || versionChanged) {
                        AssetFileUtils.copyAssetDir(AppContext.getContext(), "fonts" + File.separator + fileName, targetPath);
                    }
                }
            }
            // Reached only if every copy returned without throwing. A failure skips this step, so
            // the next run sees the version as changed again and retries all entries.
            if (versionChanged) {
                PrefsHelper.putStringAsync("cocosFontsConfigVersion", cocosFontsConfigData.getVersion());
            }
        } catch (Exception ex) {
            // Errors are only logged, and callers get no signal that the copy failed.
            LegacyLog.logDebug("CocosFontsMgr", "CocosFontsMgr_______" + Intrinsics.stringPlus("", ex));
        }
    }

    public final void copyFontsAsync() {
        // A call made while a copy is already running starts no new thread.
        if (!copying.compareAndSet(false, true)) {
            return;
        }
        // The flag is reset in finally, so it clears even if the copy throws something that
        // copyFontsIfNeeded does not catch.
        new Thread(() -> {
            try {
                CocosFontsManager.copyFontsIfNeeded();
            } finally {
                copying.set(false);
            }
        }).start();
    }

    public CocosFontsManager() {
    }

    /**
     * Returns <cacheDir>/fonts/<fontName> whether or not the file exists yet. If the file is
     * absent, a background copy starts and the path comes back before that copy finishes.
     */
    public final String getFontPath(String fontName) {
        // A null fontName throws NullPointerException here.
        Intrinsics.checkNotNullParameter(fontName, "fontName");
        String path = Intrinsics.stringPlus(Intrinsics.stringPlus(app.core.util.common.file.FileUtil.getCacheDir(AppContext.getContext()).getAbsolutePath(), File.separator), "fonts"+File.separator+ fontName);
        if (!FileUtil.exists(path)) {
            copyFontsAsync();
        }
        return path;
    }

    /**
     * Holder whose getInstance delegates to the static shared instance; its constructor ignores
     * the marker argument.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final CocosFontsManager getInstance() {
            return CocosFontsManager.getInstance();
        }

    }
}
