package app.log;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.log.compat.LegacyLog;
import app.zaldetro.upload.LogInitializer;
import log.storage.LogStorageManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

/** A line logged after LogInitializer.init reaches today's log file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogFileTest {

    @Test
    public void loggedLineReachesTodaysFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LogInitializer.init(app);
        String dir = LogStorageManager.INSTANCE.getLogProcessDir();
        ShadowStatFs.registerStats(dir, 100000, 100000, 100000);

        LegacyLog.logWarning("LogFileTest", "lesson %s finished", "L1");
        Logger.flush2();

        String text = "";
        for (int i = 0; i < 50 && !text.contains("lesson L1 finished"); i++) {
            Thread.sleep(100);
            File[] files = new File(dir).listFiles();
            text = files == null || files.length == 0 ? "" : new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
            Logger.flush2();
        }
        assertTrue(text, text.contains("LogFileTest") && text.contains("lesson L1 finished"));
    }
}
