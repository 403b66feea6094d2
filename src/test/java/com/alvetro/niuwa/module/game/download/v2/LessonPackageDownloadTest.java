/*
 * Checks that a lesson package is fetched over HTTP from a local AppServer, unzipped into the
 * interact directory with a success.txt record, and fetched again when a recorded file is missing.
 * It also checks that every queued unzip request for one package is told of its success. setUp
 * starts a server on each test and tearDown stops it. Callbacks from NativeInteractPackageManager
 * and ResUnzipManager append strings to the shared results list, and the assertions read that list
 * in order.
 */
package com.alvetro.niuwa.module.game.download.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.core.util.common.StringUtils;
import app.core.util.common.file.FileUtil;
import appserver.AppServer;

import com.alvetro.niuwa.module.game.download.unzip.IResUnzipCallback;
import com.alvetro.niuwa.module.game.download.unzip.ResUnzipManager;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An interactive lesson package downloaded from the server replacement and unzipped, as pre-download does. */
@RunWith(RobolectricTestRunner.class)
public class LessonPackageDownloadTest {
    private AppServer server;
    private Application app;
    /**
     * A CopyOnWriteArrayList is used because callbacks may add entries from worker threads while
     * the test thread reads the list.
     */
    private final List<String> results = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port, and baseUrl() gives the address the tests
        // build URLs from.
        server = AppServer.start(0);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void download(String key, File zip, File out, String url) throws InterruptedException {
        // The helper counts from the current size, so it waits only for this call's callback. In
        // the first test the second download waits for entry two, even though "success" is already
        // in the list.
        int before = results.size();
        // System.nanoTime() is passed as the first argument, so each call supplies a different
        // value.
        NativeInteractPackageManager.INSTANCE.download(System.nanoTime(), key, zip.getAbsolutePath(), out.getAbsolutePath(),
                Collections.singletonList(url), new ILessonPackageDownloadCallback() {
                    @Override public void onSuccess() { results.add("success"); }
                    @Override public void onFail(String msg) { results.add("fail " + msg); }
                });
        // Waits up to 400 rounds of 25 ms, about 10 seconds, and drains the main looper each round
        // so any work posted there runs. It returns quietly on timeout and leaves the failure to
        // the assertions.
        for (int i = 0; i < 400 && results.size() == before; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void packageIsDownloadedUnzippedAndVerified() throws Exception {
        String url = server.baseUrl() + "/media/interact_L1U1L1S2.zip";
        File dir = FileUtil.getInteractDir(app);
        File zip = new File(dir, "native_download" + File.separator + "L1U1L1S2.zip");
        File out = new File(dir, "L1U1L1S2");

        download("L1U1L1S2", zip, out, url);
        // A single "success" entry means no fail callback came either.
        assertEquals(Collections.singletonList("success"), results);
        assertTrue(new File(out, "index.json").isFile());
        assertTrue(new File(out, "res/page2.json").isFile());
        assertFalse("the archive is removed after unzipping", zip.exists());
        // success.txt holds the MD5 of the download URL on its first line, then the bare names of
        // the unzipped files (here "page1.json", not "res/page1.json").
        List<String> verify = Files.readAllLines(new File(out, "success.txt").toPath());
        assertEquals(StringUtils.md5(url), verify.get(0));
        assertTrue(verify.contains("page1.json"));

        // A recorded file gone missing makes the next request fetch the package again.
        assertTrue(new File(out, "res/page1.json").delete());
        download("L1U1L1S2", zip, out, url);
        // Index 1 holds the second download's result, because index 0 is still the first.
        assertEquals("success", results.get(1));
        assertTrue(new File(out, "res/page1.json").isFile());
    }

    @Test
    public void aPackageTheServerDoesNotHaveFails() throws Exception {
        File dir = FileUtil.getInteractDir(app);
        // The URL names a file the server does not serve, so the download should fail.
        download("none", new File(dir, "native_download/none.zip"), new File(dir, "none"), server.baseUrl() + "/media/none.zip");
        assertEquals(1, results.size());
        // The failure text is passed as the assertion message so it shows if the check fails.
        assertTrue(results.get(0), results.get(0).startsWith("fail"));
        // A failed download must leave no output folder behind.
        assertFalse(new File(dir, "none").exists());
    }

    @Test
    public void everyRequestForAPackageBeingUnzippedHearsItsSuccess() throws Exception {
        // Two more requests for the same package arrive while its unzip has started and not finished.
        File dir = FileUtil.getInteractDir(app);
        File zip = new File(dir, "native_download" + File.separator + "L1U1L1S2.zip");
        File out = new File(dir, "L1U1L1S2");
        // mkdirs() returns false when the folder already exists, and the isDirectory() check
        // accepts that case.
        assertTrue(zip.getParentFile().mkdirs() || zip.getParentFile().isDirectory());
        // The zip is copied from test resources, so this case drives ResUnzipManager directly with
        // no download.
        try (InputStream in = getClass().getResourceAsStream("/appserver/media/interact_L1U1L1S2.zip")) {
            Files.copy(in, zip.toPath());
        }
        ResUnzipManager manager = ResUnzipManager.getInstance("native_sublessons_unzip_instance");
        // started is released when the first unzip begins. more holds that unzip inside
        // onUnzipStart until the two extra requests have been queued.
        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch more = new CountDownLatch(1);
        manager.addUnzipTask("L1U1L1S2", zip.getAbsolutePath(), out.getAbsolutePath(), new Listener() {
            @Override public void onUnzipStart() {
                started.countDown();
                try {
                    // Waits at most 10 seconds, so the unzip still goes on if the test never
                    // releases it.
                    more.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        // Blocks the test thread until the first unzip has called onUnzipStart.
        assertTrue(started.await(10, TimeUnit.SECONDS));
        manager.addUnzipTask("L1U1L1S2", zip.getAbsolutePath(), out.getAbsolutePath(), new Listener());
        manager.addUnzipTask("L1U1L1S2", zip.getAbsolutePath(), out.getAbsolutePath(), new Listener());
        // Lets the held unzip go on, with two more requests for the same key now waiting.
        more.countDown();

        // Waits up to about 10 seconds for three callbacks. Unlike download(), it does not drain
        // the main looper.
        for (int i = 0; i < 400 && results.size() < 3; i++) {
            Thread.sleep(25);
        }
        // Three successes, one for each request, and no fail.
        assertEquals(Arrays.asList("success", "success", "success"), results);
        assertTrue(new File(out, "res/page2.json").isFile());
    }

    /**
     * An inner (non-static) class, so it can append to this test's results list. Only success and
     * fail are recorded.
     */
    private class Listener implements IResUnzipCallback {
        @Override public void onUnzipStart() {}
        @Override public void onUnzipProgress(int progress) {}
        @Override public void onUnzipSuccess() { results.add("success"); }
        @Override public void onUnzipFail() { results.add("fail"); }
    }
}
