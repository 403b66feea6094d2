package app.lessondetail.util;

import android.content.SharedPreferences;

import app.flags.prefs.PrefsHelper;

import kotlin.jvm.internal.Intrinsics;

public final class SubjectThemeStore {
    public static final SubjectThemeStore INSTANCE = new SubjectThemeStore();

    public final SharedPreferences getPreferences() {
        SharedPreferences sharedPreference = PrefsHelper.getPrefs();
        Intrinsics.d(sharedPreference, "getSharedPreference()");
        return sharedPreference;
    }

    public final SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    /**
     * Themes are keyed per subject, so subject "abc" uses "subject_theme_abc". A null subject
     * reads as no theme.
     */
    public final String getSubjectTheme(String str) {
        if (str == null) {
            return null;
        }
        return getPreferences().getString(Intrinsics.m("subject_theme_", str), null);
    }

    /**
     * A null subject saves nothing. commit writes synchronously on the calling thread.
     */
    public final void saveSubjectTheme(String str, String str2) {
        Intrinsics.e(str2, "theme");
        if (str == null) {
            return;
        }
        SharedPreferences.Editor editor = getEditor();
        if (editor != null) {
            editor.putString(Intrinsics.m("subject_theme_", str), str2);
        }
        if (editor != null) {
            editor.commit();
        }
    }
}
