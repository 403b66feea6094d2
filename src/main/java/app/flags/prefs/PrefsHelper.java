/*
 * Static wrapper over the app's default SharedPreferences. init loads the store and a single
 * shared editor, and every getter and setter goes through them, so init must run first; before
 * that, prefs and editor are null. Async setters use apply, which writes to disk in the
 * background, while Sync setters use commit, which writes on the calling thread and blocks until
 * it finishes.
 */
package app.flags.prefs;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.core.AppContext;
import app.log.compat.LegacyLog;

public class PrefsHelper {
    /**
     * One editor is reused for every put; each put is applied or committed at once, so no change
     * is left pending.
     */
    public static SharedPreferences.Editor editor;
    public static SharedPreferences prefs;
    public static final String TAG;

    public static boolean getBoolean(String key, boolean value) {
        return prefs.getBoolean(key, value);
    }

    public static int getInt(String key, int value) {
        return prefs.getInt(key, value);
    }

    public static SharedPreferences getPrefs() {
        return prefs;
    }

    public static String getString(String key, String value) {
        return prefs.getString(key, value);
    }

    public static void init() {
        prefs = PreferenceManager.getDefaultSharedPreferences(AppContext.getContext());
        editor = prefs.edit();
    }

    public static void putBooleanAsync(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    public static void putBooleanSync(String key, boolean value) {
        editor.putBoolean(key, value).commit();
    }

    public static void putIntSync(String key, int value) {
        // Logs the key and value at warning level before writing.
        LegacyLog.logWarning(TAG, "key-->" + key + ",aInteger-->" + value);
        editor.putInt(key, value).commit();
    }

    public static void putStringAsync(String key, String value) {
        editor.putString(key, value).apply();
    }

    public static void putStringSync(String key, String value) {
        editor.putString(key, value).commit();
    }

    static {
        TAG = "a";
    }
}
