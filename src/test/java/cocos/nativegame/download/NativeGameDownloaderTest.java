/*
 * Runs the lesson-package and native-game download flows against AppServer, signing in a new
 * parent before each test. idle polls a condition while draining the main looper, and
 * installedGame waits for the preset game install to finish before a test touches the game folder.
 * One test pre-downloads what a lesson needs, and another asks for a game before the package
 * service connects while pre-download is stopped. The last test blocks a package from being
 * applied by placing a folder where its file goes, then checks the report's keys.
 */
package cocos.nativegame.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.cocos.ipc.ICocosResDownloadCallback;
import app.cocos.ipc.ResDownloadListener;
import app.core.util.common.file.FileUtil;
import appserver.AppServer;

import com.alvetro.intl.AppEnvironment;
import com.alvetro.niuwa.module.game.download.v2.LessonPackageManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** The packages the server replacement names for a game or a lesson, downloaded, unzipped and applied. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NativeGameDownloaderTest {
    private AppServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start(0);
        AppEnvironment.pointAt(server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        AppEnvironment.signInNewParent("parent@example.com", "Mia", "2019-05");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Up to 400 rounds of 25 ms, about ten seconds; it returns without failing on a timeout,
     * leaving the caller's assertions to fail.
     */
    private static void idle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The game folder, once the game App's start installs from its preset package is in place. */
    private File installedGame() throws InterruptedException {
        File gameDir = new File(FileUtil.getRootDir(app), "NativeGame");
        // Waits for the manifest and for the downloader to go idle, so the install is not still
        // running when a test starts its own work.
        idle(() -> new File(gameDir, "project.manifest").isFile() && !NativeGameDownloader.getInstance().hasRunningTasks());
        assertTrue(new File(gameDir, "main.js").isFile());
        return gameDir;
    }

    @Test
    public void aLessonsPackagesThatTheServerNamesArePreDownloaded() throws Exception {
        File gameDir = installedGame();
        // As the lesson detail has the lessons after it prefetched.
        LessonPackageManager.getInstance().fetchLessonData(new String[]{"L1ENW1D1"}, 2, true);
        // The interact folder name joins the lesson id with the section id: L1ENW1D1 followed by
        // L1ENW1D1-3.
        File interact = new File(FileUtil.getInteractDir(app), "L1ENW1D1L1ENW1D1-3/index.json");
        idle(() -> interact.isFile() && new File(gameDir, "package/index.js").isFile());
        assertTrue(new File(gameDir, "package/index.js").isFile());
        assertTrue(interact.isFile());
    }

    /** A game asked for while the package service is still connecting, and the pre-download stopped after it, as a game's start does. */
    @Test
    public void aGameAskedForBeforeThePackageServiceConnectsIsStillAnswered() throws Exception {
        AtomicReference<String> answer = new AtomicReference<>();
        // Either outcome counts: the listener stores success or failure text, and only its arrival
        // is required.
        LessonPackageManager.getInstance().downloadCocosPackage("L1ENW1D1-2", new ResDownloadListener() {
            @Override public void onVersionCheck() {}
            @Override public void onAllTaskComplete() {}
            @Override public void onSuccess(Map map, String resStateJson) { answer.set("success " + resStateJson); }
            @Override public void onFail(String reason) { answer.set("fail " + reason); }
            @Override public void onProgress(float progress) {}
        });
        // Stopping pre-download straight after the request must not drop the pending game request.
        LessonPackageManager.getInstance().stopPreDownload();
        idle(() -> answer.get() != null);
        assertNotNull(answer.get());
    }

    @Test
    public void aPackageThatCannotBeAppliedIsReportedUnderItsOwnKey() throws Exception {
        NativeGameDownloader downloader = NativeGameDownloader.getInstance();
        File gameDir = installedGame();
        // A folder where the package has a file.
        assertTrue(new File(gameDir, "package/index.js").mkdirs());

        AtomicReference<String> report = new AtomicReference<>();
        // No package data at hand: the downloader asks the server for the game's packages.
        downloader.startDownload(System.nanoTime(), "L1ENW1D1-2", null, new ICocosResDownloadCallback.Stub() {
            @Override public void onVersionCheckComplete(long id) {}
            @Override public void onSuccess(long id, Map status, String reportStr) { report.set(reportStr); }
            @Override public void onFail(long id, String reason) { report.set("fail " + reason); }
            @Override public void onProgress(long id, float progress) {}
            @Override public void onAllTaskComplete(long id) {}
        });
        idle(() -> report.get() != null);
        JsonObject result = JsonParser.parseString(report.get()).getAsJsonObject();
        // The report maps each package key to whether it was applied: the blocked package is false
        // under L1ENW1D1-2, and there is no entry with an empty key.
        assertEquals(report.get(), false, result.get("L1ENW1D1-2").getAsBoolean());
        assertTrue(report.get(), !result.has(""));
    }
}
