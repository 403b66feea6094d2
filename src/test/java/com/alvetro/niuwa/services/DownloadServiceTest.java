/*
 * Drives DownloadService with intents whose type extra selects a command, 6 to add a task and 7 to
 * pause in these tests. The results are watched through a DownloadReceiver registered for the
 * service's action, which records added, stop, error and complete events as strings. Files are
 * fetched from a local AppServer into a heads folder under the app's files directory, and disk
 * stats are registered so that a free-space check finds room. Several tests reach into the
 * service's DownloadManager: they fill activeTasks by hand to occupy the running slots, read its
 * counters and watch its dispatch thread.
 */
package com.alvetro.niuwa.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;

import app.core.util.common.StringUtils;
import app.download2.DownloadManager;
import appserver.AppServer;
import com.alvetro.niuwa.receivers.DownloadReceiver;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** DownloadService commanded by its "type" extra, answered through DownloadReceiver. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    private AppServer server;
    private Application app;
    /**
     * Appended by the receiver's callbacks as the main looper is idled; progress callbacks are not
     * recorded.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AppServer.start(0);
        app = RuntimeEnvironment.getApplication();
        // Callers create the folder first, as VideoHeaderReousrceHelper does.
        assertTrue(new File(app.getFilesDir(), "heads").mkdirs());
        // Registers the data directory as 100,000 blocks with 50,000 free and 50,000 available.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 50_000, 50_000);
        // Registered on the application, so broadcasts for DownloadService.ACTION reach it when
        // the main looper runs.
        app.registerReceiver(new DownloadReceiver(new DownloadReceiver.DownloadCallback() {
            @Override public void onDownloadTaskAdded(String id, String url, int type) { events.add("added " + id); }
            @Override public void onDownloadTaskProgress(String id, String url, int type, long progress) { }
            @Override public void onDownloadTaskStop(String id, String url, int type) { events.add("stop " + id); }
            @Override public void onDownloadTaskError(String id, String url, int type, int errorCode, String errorMsg) { events.add("error " + id); }
            // Keeps the full path and md5 so a single string comparison checks both.
            @Override public void onDownloadTaskComplete(String id, String url, String fullPath, int type, String md5) {
                events.add("complete " + fullPath + " " + md5);
            }
        }), new IntentFilter(DownloadService.ACTION));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent command(int type) {
        // Every command is built here: the action addresses the service, and the type extra picks
        // the command.
        return new Intent(app, DownloadService.class).setAction(DownloadService.ACTION).putExtra("type", type);
    }

    private void awaitEvent(String prefix) throws InterruptedException {
        awaitEvents(prefix, 1);
    }

    private void awaitEvents(String prefix, long count) throws InterruptedException {
        // Waits until at least count events start with prefix, idling the main looper every 25 ms
        // so queued broadcasts are delivered; after 200 rounds, about 5 s, it returns without
        // failing and leaves the check to the caller's assert.
        for (int i = 0; i < 200 && events.stream().filter(e -> e.startsWith(prefix)).count() < count; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void addCommandDownloadsTheFileFromTheServerAndReportsItsPath() throws Exception {
        File dir = new File(app.getFilesDir(), "heads");
        // download_type 3 selects the naming rule checked below, and remark is expected back as
        // the md5 in the complete event.
        Intent add = command(6).putExtra("_id", "intro").putExtra("url", server.baseUrl() + "/media/lesson.ass")
                .putExtra("path", dir.getAbsolutePath()).putExtra("download_type", 3)
                .putExtra("suffix_name", "ass").putExtra("remark", "md5-of-intro");
        // create then startCommand runs onCreate and then onStartCommand with flags 0 and start id
        // 1.
        Robolectric.buildService(DownloadService.class, add).create().startCommand(0, 1);

        awaitEvent("complete");
        // The added event must come before any other, so the first recorded entry is checked.
        assertEquals("added intro", events.get(0));
        String complete = events.stream().filter(e -> e.startsWith("complete")).findFirst().orElse("none");
        // Type 3 is named md5(_id) plus the suffix, and the remark comes back as the md5.
        File file = new File(dir, StringUtils.md5("intro") + ".ass");
        // events.toString() as the message shows everything recorded if the match fails; the
        // expected path is the heads folder plus the md5 of intro plus .ass.
        assertEquals(events.toString(), "complete " + file.getAbsolutePath() + " md5-of-intro", complete);
        try (InputStream expected = AppServer.class.getResourceAsStream("/appserver/media/lesson.ass")) {
            // The bytes on disk must equal the resource the server serves, so a partial or altered
            // download fails here.
            assertArrayEquals(expected.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
    }

    @Test
    public void aFileTheServerDoesNotHaveIsReportedAsAnError() throws Exception {
        Intent add = command(6).putExtra("_id", "missing").putExtra("url", server.baseUrl() + "/media/none.mp4")
                .putExtra("path", new File(app.getFilesDir(), "heads").getAbsolutePath()).putExtra("download_type", 3);
        Robolectric.buildService(DownloadService.class, add).create().startCommand(0, 1);

        // The server has no such file, so an error event for this id is expected rather than a
        // complete.
        awaitEvent("error");
        assertTrue(events.toString(), events.contains("error missing"));
    }

    @Test
    public void aTaskAddedWhileThreeDownloadsRunAndOneWaitsIsQueuedAtOnce() throws Exception {
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        // The manager's fields and counters are read and changed directly, without going through
        // the service's commands.
        DownloadManager manager = service.taskManager;
        String url = server.baseUrl() + "/media/lesson.ass";
        String dir = new File(app.getFilesDir(), "heads").getAbsolutePath();
        for (int i = 0; i < 3; i++) {
            // Three hand-made tasks fill the running set without downloading anything, so the next
            // added task has to wait.
            manager.activeTasks.add(manager.createTask("running" + i, url, dir, 3, "running" + i, ""));
        }
        service.onStartCommand(command(6).putExtra("_id", "waiting").putExtra("url", url).putExtra("path", dir)
                .putExtra("download_type", 3), 0, 1);
        // Polls up to 100 times at 10 ms until the dispatch thread is in a timed wait, the sign
        // that it is waiting for a free slot.
        for (int i = 0; i < 100 && manager.dispatchThread.getState() != Thread.State.TIMED_WAITING; i++) {
            Thread.sleep(10);
        }

        // The dispatcher waits for a free slot; a task the user adds meanwhile must not wait with it.
        Thread adder = new Thread(() -> service.onStartCommand(command(6).putExtra("_id", "another")
                .putExtra("url", url).putExtra("path", dir).putExtra("download_type", 3), 0, 2));
        // Run on another thread so that a blocking onStartCommand cannot hang the test; join gives
        // it 5 s.
        adder.start();
        adder.join(5000);
        assertFalse("adding a task blocked while the dispatcher waited", adder.isAlive());
        // Both the waiting task and the new one are counted as queued.
        assertEquals(2, manager.getQueuedCount());

        // Once slots are free the dispatcher starts both queued tasks.
        manager.activeTasks.clear();
        // Clearing activeTasks frees every slot without sending any stop event; two completes are
        // then awaited, one per queued task.
        awaitEvents("complete", 2);
        assertEquals(events.toString(), 2, events.stream().filter(e -> e.startsWith("complete")).count());
        // Nothing remains queued once both tasks have started.
        assertEquals(0, manager.getQueuedCount());
    }

    @Test
    public void pauseParksEveryQueuedAndRunningTaskAndStopsTheDispatcher() throws Exception {
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        DownloadManager manager = service.taskManager;
        String url = server.baseUrl() + "/media/lesson.ass";
        String dir = new File(app.getFilesDir(), "heads").getAbsolutePath();
        for (int i = 0; i < 3; i++) {
            manager.activeTasks.add(manager.createTask("running" + i, url, dir, 3, "running" + i, ""));
        }
        for (int i = 0; i < 3; i++) {
            // Three add commands queue behind the full running set, with start ids 0 to 2.
            service.onStartCommand(command(6).putExtra("_id", "queued" + i).putExtra("url", url).putExtra("path", dir)
                    .putExtra("download_type", 3), 0, i);
        }

        // Command 7 with no other extras is the pause.
        service.onStartCommand(command(7), 0, 9);
        // Waits up to 5 s for the dispatch thread to end; the pause has to stop it, not just leave
        // it waiting.
        manager.dispatchThread.join(5000);
        assertFalse("the dispatcher went on after the pause", manager.dispatchThread.isAlive());
        assertEquals(0, manager.getQueuedCount());
        assertEquals(0, manager.getActiveCount());
        // All six tasks, three running and three queued, end up pending: 0 queued, 0 active, 6
        // pending.
        assertEquals(6, manager.getPendingCount());
    }

    @Test
    public void aBoundDownloadIsNotNamedAfterAnEarlierAddCommandsInteractId() throws Exception {
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        String url = server.baseUrl() + "/media/lesson.ass";
        String dir = new File(app.getFilesDir(), "heads").getAbsolutePath();
        // The first task comes by an add command carrying interact_res_id res1; the second comes
        // through the binder as res2 with no such extra.
        service.onStartCommand(command(6).putExtra("_id", "res1").putExtra("url", url).putExtra("path", dir)
                .putExtra("interact_res_id", "res1").putExtra("download_type", 4), 0, 1);
        ((DownloadService.DownloadBinder) service.onBind(null)).downloadFile("res2", url, dir, 4, "");

        awaitEvents("complete", 2);
        // distinct() over the complete events: two different paths show that the bound download
        // was not named after the earlier command's interact id.
        assertEquals(events.toString(), 2, events.stream().filter(e -> e.startsWith("complete")).distinct().count());
    }
}
