/*
 * Points the app at an AppServer, signs in a new parent and has FeedbackDialog.sendLogs send a
 * small screenshot file. The outcome is seen only through the service the app starts afterwards:
 * the loop polls started services until one targets SystemMsgService, then checks the text in its
 * content extra.
 */
package app.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import appserver.AppServer;
import com.alvetro.niuwa.services.SystemMsgService;
import com.alvetro.intl.AppEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** A tapped screenshot is zipped, uploaded and posted to the server as feedback. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FeedbackUploadTest {
    private AppServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void screenshotFeedbackIsUploadedAndPosted() throws Exception {
        server = AppServer.start(0);
        // Called before getApplication, which under LazyApplication is when the app is created.
        AppEnvironment.pointAt(server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        AppEnvironment.signInNewParent("dad@example.org", "Kid", "2019-05");

        File shot = new File(app.getCacheDir(), "shot.png");
        // The file holds three bytes rather than a real image; only its path is handed to
        // sendLogs.
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write(new byte[]{1, 2, 3});
        }
        new FeedbackDialog(app).sendLogs(shot.getAbsolutePath());

        Intent message = null;
        // Up to 200 rounds of 50 ms; services started for other classes are taken off the queue
        // and skipped.
        for (int i = 0; i < 200 && message == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            Intent next = shadowOf(app).getNextStartedService();
            // App's own start also starts the lesson package service.
            if (next != null && SystemMsgService.class.getName().equals(next.getComponent().getClassName())) {
                message = next;
            }
        }
        assertNotNull(message);
        // The content extra must match the app's success text exactly.
        assertEquals("反馈成功", message.getStringExtra("content"));
    }
}
