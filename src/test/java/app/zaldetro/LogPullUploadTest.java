/*
 * Starts AppServer, gives the shadow file system free space, creates the app and signs in, then
 * tells the server to request this user's logs. A warning is logged so the log files hold known
 * text, and ZaldeTroUploader.checkAndUpload runs. The test waits while the uploader's uploading
 * flag is set, then checks that the server no longer reports a pending pull. It also checks that a
 * zip under the upload bucket directory contains the logged line.
 */
package app.zaldetro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.log.compat.LegacyLog;
import app.login.AccountManager;
import app.service.ServiceLocator;
import app.zaldetro.upload.LogApi;
import app.zaldetro.upload.ZaldeTroUploader;
import appserver.AppServer;
import com.alvetro.intl.AppEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The server asks for this user's logs: the app zips its log files, uploads the zip and reports
 * it back to the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LogPullUploadTest {
    private AppServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void requestedLogsAreZippedUploadedAndReported() throws Exception {
        server = AppServer.start(0);
        AppEnvironment.pointAt(server.baseUrl());
        // The device's disk has room from the start: the log writer checks once a minute.
        ShadowStatFs.registerStats("/", 100000, 100000, 100000);
        Application app = RuntimeEnvironment.getApplication();
        AppEnvironment.signInNewParent("mum@example.org", "Kid", "2019-05");
        // The pull is requested for the signed-in user's id, so the sign-in must come first.
        server.requestLogs(AccountManager.getInstance().getUserId());

        LegacyLog.logWarning("LessonPlayer", "section %s failed", "s3");
        ZaldeTroUploader.INSTANCE.checkAndUpload();

        // Polls at most 200 times at 50 ms, idling the main looper so callbacks posted to it can
        // run.
        for (int i = 0; i < 200 && ZaldeTroUploader.INSTANCE.uploading; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The report was taken: the server has no pull waiting for this user any more.
        assertFalse(ServiceLocator.getDefaultService(LogApi.class).fetchMatchTags().blockingFirst().getData().getTag());
        // Uploaded objects are read back from this folder under the app's files dir.
        File bucket = new File(app.getFilesDir(), "cos/app-uploads/zip");
        assertTrue(zipTextUnder(bucket).contains("section s3 failed"));
    }

    /**
     * Walks dir recursively and joins the UTF-8 text of every entry in every file, each read as a
     * zip; a missing folder, or one that cannot be listed, gives an empty string.
     */
    private static String zipTextUnder(File dir) throws IOException {
        StringBuilder text = new StringBuilder();
        File[] files = dir.listFiles();
        if (files == null) {
            return "";
        }
        for (File file : files) {
            if (file.isDirectory()) {
                text.append(zipTextUnder(file));
                continue;
            }
            try (ZipInputStream zip = new ZipInputStream(new FileInputStream(file))) {
                ZipEntry entry;
                while ((entry = zip.getNextEntry()) != null) {
                    // readAllBytes on a ZipInputStream stops at the end of the current entry, so
                    // each entry is read separately.
                    text.append(new String(zip.readAllBytes(), StandardCharsets.UTF_8));
                }
            }
        }
        return text.toString();
    }
}
