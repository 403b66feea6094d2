package cocos.nativegame.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.cocos.ipc.ICocosResDownloadCallback;
import appserver.AppServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J20: a game package downloaded from the server replacement, unzipped and applied to the game folder. */
@RunWith(RobolectricTestRunner.class)
public class NativeGameDownloaderTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aPackageThatCannotBeAppliedIsReportedUnderItsOwnKey() throws Exception {
        NativeGameDownloader downloader = NativeGameDownloader.getInstance();
        // The downloader keeps the game folder of the first app run in this JVM.
        Field field = NativeGameDownloader.class.getDeclaredField("gameDir");
        field.setAccessible(true);
        File gameDir = new File((String) field.get(downloader));
        // An installed game (the preset's main files), with a folder where the package has a file.
        for (String dir : new String[]{"res", "src", "package/index.js"}) {
            assertTrue(new File(gameDir, dir).mkdirs() || new File(gameDir, dir).isDirectory());
        }
        assertTrue(new File(gameDir, "main.js").createNewFile() | new File(gameDir, "project.manifest").createNewFile());

        String packages = "{\"L1U1L1S1\":{\"succeed\":true,\"version\":\"1\",\"packageUrl\":\"" + server.baseUrl()
                + "/media/\",\"assets\":{\"game_L1U1L1S1.zip\":{\"compressed\":true,\"md5\":\"a1\"}}}}";
        AtomicReference<String> report = new AtomicReference<>();
        downloader.startDownload(System.nanoTime(), "game-1", packages, new ICocosResDownloadCallback.Stub() {
            @Override public void onVersionCheckComplete(long id) {}
            @Override public void onSuccess(long id, Map status, String reportStr) { report.set(reportStr); }
            @Override public void onFail(long id, String reason) { report.set("fail " + reason); }
            @Override public void onProgress(long id, float progress) {}
            @Override public void onAllTaskComplete(long id) {}
        });
        for (int i = 0; i < 400 && report.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        JsonObject result = JsonParser.parseString(report.get()).getAsJsonObject();
        assertEquals(report.get(), false, result.get("L1U1L1S1").getAsBoolean());
        assertTrue(report.get(), !result.has(""));
    }
}
