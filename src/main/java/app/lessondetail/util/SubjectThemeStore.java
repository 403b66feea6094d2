/*
 * Reads and writes a theme string per subject id in the app's shared preferences, under the key
 * subject_theme_ followed by the id.
 */
package app.lessondetail.util;

import android.content.SharedPreferences;

import app.flags.prefs.PrefsHelper;

import kotlin.jvm.internal.Intrinsics;

public final class SubjectThemeStore {
    public static final SubjectThemeStore INSTANCE = new SubjectThemeStore();

    public static SharedPreferences getPreferences() {
        SharedPreferences sharedPreference = PrefsHelper.getPrefs();
        Intrinsics.checkNotNullExpressionValue(sharedPreference, "getSharedPreference()");
        return sharedPreference;
    }

    public static SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    public static String getSubjectTheme(String subjectId) {
        // A null id returns null without reading, and an unknown id also gives null.
        if (subjectId == null) {
            return null;
        }
        return getPreferences().getString("subject_theme_" + subjectId, null);
    }

    public static void saveSubjectTheme(String subjectId, String theme) {
        Intrinsics.checkNotNullParameter(theme, "theme");
        // A null id writes nothing, while the theme itself must not be null; commit writes
        // synchronously on the calling thread and its result is ignored.
        if (subjectId == null) {
            return;
        }
        SharedPreferences.Editor editor = getEditor();
        if (editor != null) {
            editor.putString("subject_theme_" + subjectId, theme);
        }
        if (editor != null) {
            editor.commit();
        }
    }
}
