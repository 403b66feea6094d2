/*
 * Opens the app-private "session" SharedPreferences file and defines the four keys under which the
 * angry-mode checkbox states are saved.
 */
package com.alvetro.niuwa.module.story.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preference store and keys used to track a
 * user's session.
 */
public class SessionManager {
    private static final String PREFERENCES_STORE_NAME = "session";

    /**
     * Short fixed key strings; AngryModeHelper.CHECKBOXES pairs each one with a checkbox id and a
     * default value.
     */
    public static final String KEY_ANGRY_MODE_ORIENTATION = "Xn";
    public static final String KEY_ANGRY_MODE_SHAKE = "lO";
    public static final String KEY_ANGRY_MODE_PROXIMITY = "PP";
    public static final String KEY_ANGRY_MODE_MENU = "aD";

    public static SharedPreferences getStore(Context context) {
        return context.getSharedPreferences(PREFERENCES_STORE_NAME, Context.MODE_PRIVATE);
    }
}
