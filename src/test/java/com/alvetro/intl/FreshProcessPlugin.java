package com.alvetro.intl;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric runs every test in one JVM, where a device starts a new process for each start of
 * App. Before each test's App is created, this clears the library singletons App.onCreate sets
 * once per process (OkDownload refuses a second one; ARouter would keep the first App), and the
 * session held in memory, which a new process reads again from its (here new) storage, and the
 * log set-up.
 */
public class FreshProcessPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        // bindService to the app's own services creates them and hands back their binder, as on a device.
        System.setProperty("robolectric.bindRealServices", "true");
        set("com.liulishuo.okdownload.OkDownload", "singleton", null);
        // ARouter: App.onCreate inits it with JBase's application, which JBase keeps from the
        // first start; a new process resolves it afresh.
        set("com.alvetro.base.JBase", "context", null);
        set("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
        set("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
        try {
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        app.login.AccountManager.AccountManagerHolder.instance = new app.login.AccountManager();
        // The log set-up runs once per process and keeps that process's folders.
        app.zaldetro.upload.LogInitializer.initialized = false;
        app.log.Logger.INSTANCE.setEnabled(false);
        try {
            Field loggers = app.log.Logger.class.getDeclaredField("loggers");
            loggers.setAccessible(true);
            ((java.util.List<?>) loggers.get(app.log.Logger.INSTANCE)).clear();
            Field array = app.log.Logger.class.getDeclaredField("loggerArray");
            array.setAccessible(true);
            array.set(app.log.Logger.INSTANCE, java.lang.reflect.Array.newInstance(array.getType().getComponentType(), 0));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(String className, String field, Object value) {
        try {
            Field f = Class.forName(className).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
