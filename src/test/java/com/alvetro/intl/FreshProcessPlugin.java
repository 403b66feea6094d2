package com.alvetro.intl;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric runs every test in one JVM, where a device starts a new process for each start of
 * App. Before each test's App is created, this clears the library singletons App.onCreate sets
 * once per process (OkDownload refuses a second one; ARouter would keep the first App), and the
 * session held in memory, which a new process reads again from its (here new) storage, the log
 * set-up, the file provider's folders, and the services the app's singletons built from an earlier test's server.
 */
public class FreshProcessPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        // bindService to the app's own services creates them and hands back their binder, as on a device.
        System.setProperty("robolectric.bindRealServices", "true");
        set("com.liulishuo.okdownload.OkDownload", "singleton", null);
        // FileProvider keeps the folders it read in the first process (here an earlier test's data dir).
        set("androidx.core.content.FileProvider", "sCache", new java.util.HashMap<>());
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
        // JBase keeps the process's Application (App.onCreate hands it to ARouter.init).
        set("com.alvetro.base.JBase", "context", null);
        // The network singletons' services keep the server they first reached: a new process builds
        // them again on first use. (NetworkClient's holder is renewed after App.onCreate: AppEnvironment.)
        app.network2.NetworkClient.sharedClient = null;
        for (String started : new String[] {"app.upgrade.UpgradeManager", "app.zaldetro.upload.ZaldeTroUploader",
                "api.InstallReferrerTracker", "buy.util.OrderLostUtil",
                "com.alvetro.niuwa.module.game.download.v2.LessonPackageManagerServiceImpl",
                "com.alvetro.niuwa.module.mainentrance.videoHeader.VideoHeaderReousrceHelper",
                "com.alvetro.niuwa.module.mainentrance.videoHeader.SubVideoHeaderReousrceHelper"}) {
            renewServices(started);
        }
        // The sub-lesson heads the last process was given ended with it.
        if (initialised("com.alvetro.niuwa.module.mainentrance.videoHeader.SubVideoHeaderReousrceHelper")) {
            set("com.alvetro.niuwa.module.mainentrance.videoHeader.SubVideoHeaderReousrceHelper", "subHeadData", null);
        }
        // A log pull the last process was asked for ended with it.
        app.zaldetro.upload.ZaldeTroUploader.uploading = false;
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
            // The log file writer and its thread end with their process.
            Field logan = app.log.writer.LoganWriter.class.getDeclaredField("instance");
            logan.setAccessible(true);
            if (logan.get(null) != null) {
                app.log.writer.CacheLogThread thread = (app.log.writer.CacheLogThread) get(logan.get(null), "writerThread");
                thread.setRunning(false);
                thread.interrupt();
            }
            logan.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Only a singleton already started (class initialised) holds services; others are left unstarted. */
    private static void renewServices(String className) {
        try {
            if (initialised(className)) {
                renewServices(Class.forName(className), null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean initialised(String className) {
        try {
            Class<?> type = Class.forName(className, false, FreshProcessPlugin.class.getClassLoader());
            Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            theUnsafe.setAccessible(true);
            return !((sun.misc.Unsafe) theUnsafe.get(null)).shouldBeInitialized(type);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Gives each service delegate of owner (static ones when null, and those of its started lazies) a new lazy. */
    private static void renewServices(Class<?> type, Object owner) throws ReflectiveOperationException {
        for (Field f : type.getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) != (owner == null)) continue;
            f.setAccessible(true);
            Object value = f.get(owner);
            if (value instanceof app.talvanix.LazyKeyCacheDelegate || value instanceof app.talvanix.LazyKeyDelegate) {
                Object fresh = value.getClass().getConstructor(Class.class, String.class)
                        .newInstance(get(value, "targetClass"), get(value, "key"));
                Field lazy = value.getClass().getDeclaredField("lazyValue");
                lazy.setAccessible(true);
                lazy.set(value, lazy.get(fresh));
            } else if (value instanceof kotlin.Lazy && ((kotlin.Lazy<?>) value).isInitialized() && owner == null) {
                Object held = ((kotlin.Lazy<?>) value).getValue();
                if (held != null) renewServices(held.getClass(), held);
            }
        }
    }

    private static Object get(Object owner, String field) throws ReflectiveOperationException {
        Field f = owner.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.get(owner);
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
