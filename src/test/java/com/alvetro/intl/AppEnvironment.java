package com.alvetro.intl;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.robolectric.RuntimeEnvironment;

/**
 * Sets the app's server environment (pref DEVELOP_ENVIRONMENT, as the debug tool does) to a
 * server's base URL before the app starts: the default preferences file is written where the app
 * will read it. Needs {@code @LazyApplication(ON)}, called before the application is first used.
 */
public final class AppEnvironment {
    private AppEnvironment() {
    }

    public static void pointAt(String serverUrl) throws Exception {
        String pkg = R.class.getPackage().getName();
        Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists(pkg + "-dataDir")
                .resolve("shared_prefs").resolve(pkg + "_preferences.xml");
        Files.createDirectories(prefs.getParent());
        Files.write(prefs, ("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
                + "    <string name=\"DEVELOP_ENVIRONMENT\">" + serverUrl + "</string>\n</map>\n")
                .getBytes(StandardCharsets.UTF_8));
    }
}
