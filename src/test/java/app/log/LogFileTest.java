/*
 * Creates the app under LazyApplication, logs one formatted warning through LegacyLog and polls
 * the log process directory until its first file holds the formatted text and tag. The free-space
 * registration has to come before getApplication, because of the once-a-minute check noted below.
 */
package app.log;

import static org.junit.Assert.assertTrue;

import app.log.compat.LegacyLog;
import log.storage.LogStorageManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowStatFs;

/** A line logged once App has started reaches today's log file. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LogFileTest {

    @Test
    public void loggedLineReachesTodaysFile() throws Exception {
        // The device's disk has room from the start: the log writer checks once a minute.
        ShadowStatFs.registerStats("/", 100000, 100000, 100000);
        RuntimeEnvironment.getApplication();
        // Read only after getApplication has created the app.
        String dir = LogStorageManager.INSTANCE.getLogProcessDir();

        LegacyLog.logWarning("LogFileTest", "lesson %s finished", "L1");

        String text = "";
        // Up to 50 reads at 100 ms intervals, stopping once the formatted line appears; only the
        // first listed file is read.
        for (int i = 0; i < 50 && !text.contains("lesson L1 finished"); i++) {
            Thread.sleep(100);
            File[] files = new File(dir).listFiles();
            // A missing or empty directory counts as empty text, and the loop tries again.
            text = files == null || files.length == 0 ? "" : new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        }
        // The file's text is the failure message, so a miss shows what was written.
        assertTrue(text, text.contains("LogFileTest") && text.contains("lesson L1 finished"));
    }
}
