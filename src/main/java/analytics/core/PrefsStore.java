/*
 * Static wrapper over the default SharedPreferences that shares one editor for all writes. init
 * must run before any other method, and writes use apply, so they persist asynchronously.
 */
package analytics.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsStore {
    public static SharedPreferences.Editor editor;
    public static SharedPreferences prefs;

    public static String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public static void init(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        editor = prefs.edit();
    }

    public static void putString(String key, String value) {
        editor.putString(key, value).apply();
    }

    public static void remove(String key) {
        editor.remove(key).apply();
    }

}
