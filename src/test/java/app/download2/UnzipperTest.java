/*
 * Runs Unzipper's asynchronous extraction on a bundled zip and on a truncated copy of it,
 * recording the listener's success and fail callbacks in a list. Each test copies the resource
 * into the cache dir, queues a task with addUnZipTask, then polls with await until a callback
 * arrives. await idles the main looper between polls, so callbacks posted to it can run. A
 * successful extraction deletes the zip and writes success.txt, whose first line is the MD5 of the
 * download URL and which also names the extracted entries.
 */
package app.download2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.core.util.common.StringUtils;
import com.alvetro.niuwa.module.interact.course.viewwidget.loading.UnzipFileInterface;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Unzipper extracts a downloaded zip through ZipExtractor and records what it unpacked. */
@RunWith(RobolectricTestRunner.class)
public class UnzipperTest {
    /**
     * CopyOnWriteArrayList, because callbacks may add events from another thread while the test
     * thread reads the list.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    private final UnzipFileInterface listener = new UnzipFileInterface() {
        // Progress is not recorded; only the final outcome matters here.
        @Override public void refreshUnZipFileProgress(String url, int progress, String saveDir) { }
        @Override public void onUnZipSuccess(String saveDir) { events.add("success " + saveDir); }
        @Override public void onUnZipFail() { events.add("fail"); }
    };

    /**
     * Polls at most 200 times at 25 ms, about five seconds, and stops as soon as any event is
     * recorded; it does not fail by itself, so a timeout shows up in the following assertion on
     * events.
     */
    private void await() throws InterruptedException {
        for (int i = 0; i < 200 && events.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void zipIsExtractedVerifiedAndRemoved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File zip = new File(app.getCacheDir(), "pkg.zip");
        try (InputStream in = getClass().getResourceAsStream("/appserver/media/interact_L1U1L1S2.zip")) {
            Files.copy(in, zip.toPath());
        }
        File out = new File(app.getFilesDir(), "interact/L1U1L1S2");
        String url = "http://cdn/interact_L1U1L1S2.zip";

        // The success callback receives the second argument, task-1, as its saveDir rather than
        // the output folder, as the expected event text shows.
        Unzipper.getInstance().addUnZipTask(url, "task-1", "L1U1L1S2", listener, zip, out, "");
        await();

        assertEquals("[success task-1]", events.toString());
        assertTrue(new File(out, "res/page1.json").isFile());
        assertFalse(zip.exists());
        List<String> verify = Files.readAllLines(new File(out, "success.txt").toPath());
        assertEquals(StringUtils.md5(url), verify.get(0));
        assertTrue(verify.contains("index.json"));
    }

    @Test
    public void aTruncatedZipFailsAndIsKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File zip = new File(app.getCacheDir(), "broken.zip");
        try (InputStream in = getClass().getResourceAsStream("/appserver/media/interact_L1U1L1S2.zip")) {
            byte[] whole = in.readAllBytes();
            // Only the first 120 bytes of the archive are kept, so its entries are cut short and
            // extraction fails.
            Files.write(zip.toPath(), java.util.Arrays.copyOf(whole, 120));
        }

        Unzipper.getInstance().addUnZipTask("http://cdn/broken.zip", "task-2", "b", listener, zip, new File(app.getFilesDir(), "b"), "");
        await();

        assertEquals("[fail]", events.toString());
        // A failed extraction leaves the zip file in place.
        assertTrue(zip.exists());
    }
}
