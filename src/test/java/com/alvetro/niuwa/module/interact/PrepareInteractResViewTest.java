/*
 * Tests PrepareInteractResView from a download request to the opened lesson: the mobile-data
 * prompt, the handoff to DownloadService, unzipping into CachePaths.CACHE_DIR1, and the start of
 * InteractLessonActivity. It also tests the picture-book style's progress bar and tip text.
 * startApp starts an AppServer, points the environment at it, creates the application and
 * registers filesystem stats, and stopServer stops the server. PaidVisibleCourse answers the
 * view's callbacks as a paid, visible course that has not been stopped. idleUntil polls a
 * condition while draining the main looper.
 */
package com.alvetro.niuwa.module.interact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alvetro.common.R;
import com.alvetro.intl.AppEnvironment;
import com.alvetro.lesson.interact.InteractLessonActivity;
import com.alvetro.niuwa.module.interact.course.viewwidget.loading.PrepareInteractResView;
import com.alvetro.niuwa.services.DownloadService;
import com.liulishuo.magicprogresswidget.MagicProgressBar;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import appserver.AppServer;
import cache.CachePaths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;

/**
 * From App against the server replacement: a bought interactive lesson's resources downloaded
 * and unzipped, then the lesson opened.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PrepareInteractResViewTest {
    private AppServer server;
    private Application app;

    @Before
    public void startApp() throws Exception {
        server = AppServer.start(0);
        // The environment is pointed at the server before getApplication() first creates the
        // application under @LazyApplication.
        AppEnvironment.pointAt(server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // Registers the data directory as 100000 blocks, with 50000 free and 50000 available.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 50_000, 50_000);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void lessonResourcesAreDownloadedOverMobileDataAfterAskingAndUnzipped() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PrepareInteractResView view = new PrepareInteractResView(host);
        // saveDir names both the folder the package unzips into and the zip requested from
        // /media/.
        String saveDir = "interact_L1U1L1S2";
        view.initData("L1", "L1U1L1S2", saveDir, "U1");
        // A single download URL, wrapped in a new ArrayList.
        view.setData(new ArrayList<>(Collections.singletonList(server.baseUrl() + "/media/" + saveDir + ".zip")));
        view.setCallBack(new PaidVisibleCourse());
        view.startDownload();
        // Waits up to about 5 seconds for the view to show a dialog.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        // Not on Wi-Fi: the view asks first; the download starts on OK.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button is the OK that lets the download go ahead.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent command = shadowOf(app).getNextStartedService();
        // If no DownloadService intent was started, command ends up null and the next line fails
        // the test.
        while (command != null && !DownloadService.class.getName().equals(command.getComponent().getClassName())) {
            command = shadowOf(app).getNextStartedService(); // the services App itself starts
        }
        // Expects the download_type extra to be 4. A missing extra would read as the default 0.
        assertEquals(4, command.getIntExtra("download_type", 0));
        // Robolectric does not run started services by itself, so the test builds DownloadService
        // from the captured intent and delivers startCommand with flags 0 and start id 1.
        Robolectric.buildService(DownloadService.class, command).create().startCommand(0, 1);

        File dir = new File(CachePaths.CACHE_DIR1, saveDir);
        File success = new File(dir, "success.txt");
        // Waits for success.txt, which appears in the folder once the package is unzipped.
        idleUntil(success::exists);
        assertTrue(view.mHasFinishUnZipFile);
        assertTrue(new File(dir, "index.json").isFile());
        assertTrue(new File(dir, "res/page1.json").isFile());
        // The zip sits beside the unzipped folder in CACHE_DIR1, named after saveDir.
        assertFalse("the zip is deleted once unzipped", new File(CachePaths.CACHE_DIR1, saveDir + ".zip").exists());
        // success.txt names the url the package came from, so the next visit skips the download.
        assertTrue(view.hasCompletedFinishedZipFile());
        // success.txt also lists the unzipped file names, index.json among them.
        assertTrue(Files.readAllLines(success.toPath()).contains("index.json"));

        // Bought and shown: once unzipped, the interactive lesson opens on the unzipped folder.
        Intent lesson = null;
        // Up to 200 rounds of 25 ms. Each round drains the looper and takes the next started
        // activity, stopping at the first one found.
        for (int i = 0; i < 200 && lesson == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            lesson = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(InteractLessonActivity.class.getName(), lesson.getComponent().getClassName());
        // The lesson is opened on the folder named by saveDir.
        assertEquals(saveDir, lesson.getStringExtra("folder_name"));
    }

    @Test
    public void mobileDataIsAskedAgainAfterTheUserCancelled() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PrepareInteractResView view = new PrepareInteractResView(host);
        // Its own folder, which no other case has downloaded into.
        String saveDir = "interact_L1U1L1S3";
        // L1U1L1S3 keeps this case apart from any files the first case unzipped.
        view.initData("L1", "L1U1L1S3", saveDir, "U1");
        view.setData(new ArrayList<>(Collections.singletonList(server.baseUrl() + "/media/" + saveDir + ".zip")));
        view.setCallBack(new PaidVisibleCourse());
        view.startDownload();
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button cancels the download.
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Still on mobile data: the next start asks again instead of downloading.
        view.startDownload();
        // Compares by identity, so it waits for a dialog other than the cancelled one.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != first);
        // Fails if no new dialog appeared within the wait.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() != first);
        // Drains every started service and checks that none is DownloadService.
        for (Intent s = shadowOf(app).getNextStartedService(); s != null; s = shadowOf(app).getNextStartedService()) {
            assertFalse(DownloadService.class.getName().equals(s.getComponent().getClassName()));
        }
    }

    @Test
    public void gameProgressBarFollowsTheDownloadUnderACommaLocale() {
        Locale before = Locale.getDefault();
        // Locale.GERMANY writes decimals with a comma, so this checks that the fraction survives
        // that locale. The finally block restores the default for later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // A picture-book lesson's loading view, whose bar takes the download's fraction as is.
            PrepareInteractResView view = new PrepareInteractResView(host, Robolectric.buildAttributeSet()
                    .addAttribute(R.attr.download_style, String.valueOf(PrepareInteractResView.PICBOOK_RES_DOWNLOAD_STYLE)).build());
            // 50 becomes a fraction of 0.5, and the assertion requires it exactly, with a delta of
            // 0.
            view.updateProgress(50);
            assertEquals(0.5f, ((MagicProgressBar) view.findViewById(R.id.magicProgress)).getPercent(), 0f);
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void gameLoadingViewShowsTheDownloadsTip() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PrepareInteractResView view = new PrepareInteractResView(host, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.download_style, String.valueOf(PrepareInteractResView.PICBOOK_RES_DOWNLOAD_STYLE)).build());
        // The tip text is set from a string resource, and the tips view must show it unchanged.
        view.updateNotifyText(app.getString(R.string.coursedetail_page_toast_wait));
        assertEquals(app.getString(R.string.coursedetail_page_toast_wait), ((TextView) view.findViewById(R.id.tips)).getText().toString());
    }

    /** The course screen's answers (that screen is not in the tree): shown, not stopped, bought. */
    private static final class PaidVisibleCourse implements PrepareInteractResView.CallBack {
        @Override public void enableInnerContainer() { }
        @Override public void exitCurrentSubCourse() { }
        @Override public void onDownloadRetry(int index) { }
        /**
         * Reports the course as bought.
         */
        @Override public boolean hasCoursePay() { return true; }
        @Override public boolean isInteractCourseFragmentVisible() { return true; }
        @Override public boolean hasStop() { return false; }
    }

    /**
     * Polls up to 200 rounds of 25 ms, about 5 seconds, draining the main looper each round. It
     * returns quietly on timeout.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
