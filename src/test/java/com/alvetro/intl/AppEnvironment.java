package com.alvetro.intl;

import android.app.Application;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import app.login.AccountManager;
import app.login.api.RegisterAccountApi;
import app.network2.NetworkClient;
import app.service.ServiceLocator;

import org.robolectric.RuntimeEnvironment;

/**
 * Sets the app's server environment (pref DEVELOP_ENVIRONMENT, as the debug tool does) to a
 * server's base URL before the app starts: the default preferences file is written where the app
 * will read it. Needs {@code @LazyApplication(ON)}, called before the application is first used.
 */
public final class AppEnvironment {
    private AppEnvironment() {
    }

    @SuppressWarnings("unchecked")
    public static void pointAt(String serverUrl) throws Exception {
        String pkg = R.class.getPackage().getName();
        Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists(pkg + "-dataDir")
                .resolve("shared_prefs").resolve(pkg + "_preferences.xml");
        Files.createDirectories(prefs.getParent());
        Files.write(prefs, ("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
                + "    <string name=\"DEVELOP_ENVIRONMENT\">" + serverUrl + "</string>\n</map>\n")
                .getBytes(StandardCharsets.UTF_8));
        // NetworkClient's holder is built on first use, from the server App.onCreate read: once App has started
        // (and the folders of the new App are set then too).
        Field supplier = RuntimeEnvironment.class.getDeclaredField("applicationSupplier");
        supplier.setAccessible(true);
        Supplier<Application> start = (Supplier<Application>) supplier.get(null);
        RuntimeEnvironment.setApplicationSupplier(Suppliers.memoize(() -> {
            Application app = start.get();
            NetworkClient.NetworkClientHolder.instance = new NetworkClient();
            FreshProcessPlugin.renewAppFolders();
            return app;
        }));
    }

    /** Registers a parent with one child through the app's own API and signs that session in. */
    public static void signInNewParent(String mail, String childNick, String birthMonth) {
        Map<String, Object> body = new HashMap<>();
        body.put("mail", mail);
        body.put("nick", childNick);
        body.put("birthDesc", birthMonth);
        AccountManager.getInstance().setAccount(
                ServiceLocator.getDefaultService(RegisterAccountApi.class).registerAccount(body).blockingFirst().getData());
    }
}
