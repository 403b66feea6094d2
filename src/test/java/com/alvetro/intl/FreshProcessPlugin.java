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
        // Timers the last process left (a lesson detail's pre-download 5 s after it opens) ended with it.
        rx.schedulers.Schedulers.shutdown();
        rx.schedulers.Schedulers.start();
        // The lesson launcher keeps the first context it is handed for the whole process.
        app.lessondetail.util.SubLessonLauncher.Companion.value = null;
        app.lessondetail.util.SubLessonLauncher.Companion.creator = context -> new app.lessondetail.util.SubLessonLauncher((android.content.Context) context);
        // FileProvider keeps the folders it read in the first process (here an earlier test's data dir).
        set("androidx.core.content.FileProvider", "sCache", new java.util.HashMap<>());
        // ARouter: App.onCreate inits it with JBase's application, which JBase keeps from the
        // first start; a new process resolves it afresh.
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
        // So did the lesson openings it was given (by level id).
        if (initialised("com.alvetro.niuwa.module.mainentrance.videoHeader.VideoHeaderReousrceHelper")) {
            set("com.alvetro.niuwa.module.mainentrance.videoHeader.VideoHeaderReousrceHelper", "videoHeaderReousrce", new java.util.LinkedHashMap<>());
        }
        // And the players of the openings, made once per process (on its context, with its screen's listeners).
        set("com.alvetro.niuwa.module.superroadmap.subcourse.fix.HeadVideoViewProvider", "mPrimaryVideoHeadView", null);
        set("com.alvetro.niuwa.module.superroadmap.subcourse.fix.HeadVideoViewProvider", "mSecondaryVideoHeadView", null);
        // The sub-lesson heads the last process was given ended with it, and so did its download tasks
        // (their ids are the last download store's: run again, one takes the place of a new task's id).
        if (initialised("com.alvetro.niuwa.module.mainentrance.videoHeader.SubVideoHeaderReousrceHelper")) {
            set("com.alvetro.niuwa.module.mainentrance.videoHeader.SubVideoHeaderReousrceHelper", "subHeadData", null);
            set("com.alvetro.niuwa.module.mainentrance.videoHeader.SubVideoHeaderReousrceHelper", "allSubHeaderReousrce", new java.util.LinkedHashMap<>());
            set("com.alvetro.niuwa.module.mainentrance.videoHeader.SubVideoHeaderReousrceHelper", "currentSubHeaderReousrce", new java.util.LinkedHashMap<>());
        }
        // Nor is the game process's package service bound yet (an earlier test may have bound a stand-in of it).
        try {
            Object packages = com.alvetro.niuwa.module.game.download.v2.LessonPackageManager.getInstance();
            setField(packages, "mICocosPackageManagerService", null);
            setField(packages, "mWhat", -1);
            setField(packages, "mBinding", false);
            ((java.util.List<?>) get(packages, "mManagerInfos")).clear();
            // The game's GL view, made once per process, is made again.
            setField(com.alvetro.niuwa.module.game.CocosSurfaceViewManager.getInstance(), "mGlSurfaceView", null);
            // The package service knows no lesson packages yet and pre-downloads nothing.
            Class<?> service = Class.forName("com.alvetro.niuwa.module.game.download.v2.LessonPackageManagerServiceImpl",
                    false, FreshProcessPlugin.class.getClassLoader());
            if (!unsafe().shouldBeInitialized(service)) {
                for (String list : new String[] {"mSubLessons", "mRunningManageId"}) {
                    Field f = service.getDeclaredField(list);
                    f.setAccessible(true);
                    ((java.util.List<?>) f.get(null)).clear();
                }
                set(service.getName(), "mEnablePreDownload", false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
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

    /**
     * The game screen, its package downloader and the lesson opening helper keep the folders of
     * their process in static finals, from the App that first used them in this JVM; a new App has
     * new folders. Called once App has started (AppEnvironment), before anything is downloaded.
     */
    public static void renewAppFolders() {
        try {
            sun.misc.Unsafe unsafe = unsafe();
            ClassLoader loader = FreshProcessPlugin.class.getClassLoader();
            Class<?> holder = Class.forName("cocos.nativegame.download.NativeGameDownloader$InstanceHolder", false, loader);
            if (!unsafe.shouldBeInitialized(holder)) {
                java.lang.reflect.Constructor<?> fresh = Class.forName("cocos.nativegame.download.NativeGameDownloader").getDeclaredConstructor();
                fresh.setAccessible(true);
                putStatic(unsafe, holder, "INSTANCE", fresh.newInstance());
            }
            Class<?> game = Class.forName("com.alvetro.niuwa.module.game.NativeGameActivity", false, loader);
            if (!unsafe.shouldBeInitialized(game)) {
                String root = app.core.util.common.file.FileUtil.getRootDir(app.core.AppContext.getContext()).getAbsolutePath();
                putStatic(unsafe, game, "PATH_PREFIX", root);
                putStatic(unsafe, game, "API_CACHE_PATH", root + java.io.File.separator + "apicache");
                putStatic(unsafe, game, "PREDRAW_CACHE_PATH", root + java.io.File.separator + "predrawcache");
            }
            Class<?> opening = Class.forName("com.alvetro.niuwa.module.mainentrance.videoHeader.VideoHeaderReousrceHelper", false, loader);
            if (!unsafe.shouldBeInitialized(opening)) {
                putStatic(unsafe, opening, "resourcePath", new java.io.File(app.core.util.common.file.FileUtil.getAppFilesDir(
                        app.core.AppContext.getContext()).getAbsolutePath(), app.core.util.LessonConstants.sublessonOpening));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static sun.misc.Unsafe unsafe() throws ReflectiveOperationException {
        Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        return (sun.misc.Unsafe) theUnsafe.get(null);
    }

    private static void putStatic(sun.misc.Unsafe unsafe, Class<?> type, String name, Object value) throws NoSuchFieldException {
        Field f = type.getDeclaredField(name);
        unsafe.putObjectVolatile(unsafe.staticFieldBase(f), unsafe.staticFieldOffset(f), value);
    }

    private static void setField(Object owner, String field, Object value) throws ReflectiveOperationException {
        Field f = owner.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.set(owner, value);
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
