/*
 * Robolectric test that starts the local AppServer, points the app at it and swaps the binder
 * returned for the lesson package service for one that counts stopPreDownload calls. It then
 * builds a speak widget with one item, hands its controller a finished recording file and expects
 * exactly one stop. The main looper is idled after each bind so that the service connection is
 * delivered before the recording finishes. Without that idle, the manager would not yet hold the
 * counting binder and the count would stay at zero.
 */
package com.bravomex.game.arouter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.cocos.ipc.ICocosCallback;
import app.cocos.ipc.ICocosResDownloadCallback;
import app.cocos.ipc.LessonPackageService;
import appserver.AppServer;

import com.alvetro.intl.AppEnvironment;
import com.alvetro.niuwa.logic.network.http.entity.InteractSpeakItem;
import com.alvetro.niuwa.logic.network.http.entity.SpeakWidget;
import com.alvetro.niuwa.module.game.download.v2.LessonPackageManager;
import com.alvetro.niuwa.module.game.download.v2.LessonPackageManagerService;
import com.alvetro.niuwa.module.interact.course.viewwidget.speak.SpeakViewCtrlr;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** The speak widget finds the game module's pre-download service by its route and pauses the lesson package pre-download. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PreDownloadServiceTest {
    /**
     * Started in the test body and stopped in tearDown, so each run gets its own server.
     */
    private AppServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aFinishedRecordingStopsThePreDownload() throws Exception {
        // Port 0 lets the server pick a free port, and baseUrl carries that port, so
        // AppEnvironment can only be pointed at the server after start returns.
        server = AppServer.start(0);
        AppEnvironment.pointAt(server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // App.onCreate's own bind to the package service connects first; the recording binder then replaces it.
        shadowOf(Looper.getMainLooper()).idle();
        // Counts calls to stopPreDownload. The test expects exactly 1, so a missing stop and a
        // duplicate stop both fail.
        AtomicInteger stops = new AtomicInteger();
        // From here on, Robolectric hands this stub to a bindService for
        // LessonPackageManagerService. It reports isRunning as true, and the other methods do
        // nothing.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LessonPackageManagerService.class),
                new LessonPackageService.Stub() {
                    @Override public boolean isRunning() { return true; }
                    @Override public void fetchLessonData(String[] lessons, int lessonIndex, boolean startDownload) {}
                    @Override public void downloadCocosPackage(long manageId, String resId, ICocosResDownloadCallback callback) {}
                    @Override public void copyAndUnzipPresetPackage(ICocosCallback callback) {}
                    @Override public void startPreDownload() {}
                    @Override public void stopPreDownload() { stops.incrementAndGet(); }
                });
        // Binding again makes the manager connect to the counting stub. The idle that follows
        // delivers the connection callback on the main looper.
        LessonPackageManager.getInstance().preBindeLessonPackageManagerService();
        shadowOf(Looper.getMainLooper()).idle();

        SpeakWidget widget = new SpeakWidget();
        InteractSpeakItem item = new InteractSpeakItem();
        item.content = "apple";
        widget.items = new ArrayList<>();
        widget.items.add(item);
        // The controller needs a real FragmentActivity host, so one is built and taken through
        // setup.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SpeakViewCtrlr ctrlr = new SpeakViewCtrlr(host, volume -> {}, widget);
        File recording = new File(app.getCacheDir(), "speak.mp3");
        // The recording must exist on disk as a small non-empty file in the app's cache directory
        // before the controller is told it is finished.
        Files.write(recording.toPath(), new byte[]{1, 2, 3});
        // The assertion follows with no idle, so the stop must reach the stub synchronously within
        // onRecordFinish.
        ctrlr.onRecordFinish(recording.getAbsolutePath());
        assertEquals(1, stops.get());
    }
}
