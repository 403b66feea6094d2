package video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.cybergarage.upnp.ControlPoint;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import app.airplay.model.DeviceItem;
import app.airplay.player.ControlListener;
import app.core.AppContext;
import dlna.tv.StandInTv;

/** Casting: the controller finds the TV on this machine and pushes the video to it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaPlayerControllerTest {
    final StandInTv tv = new StandInTv("Living room TV", "uuid:stand-in-tv-1");
    final MediaPlayerController controller = new MediaPlayerController();
    volatile boolean connected;
    volatile boolean playing;

    final ControlListener view = new ControlListener() {
        @Override public void onPlay() { playing = true; }
        @Override public void onPause() { }
        @Override public void onStop() { }
        @Override public void onComplete() { connected = true; }
        @Override public void onMuteChanged(boolean mute) { }
        @Override public void onSeekStart() { }
        @Override public void onSeekEnd() { playing = false; }
        @Override public void onBuffering() { }
    };

    @After
    public void tearDown() {
        controller.release();
        tv.stop();
        System.clearProperty(ControlPoint.SSDP_ADDRESS_SETTING);
    }

    @Test
    public void findsTheTvAndPushesTheVideoToIt() throws Exception {
        System.setProperty(ControlPoint.SSDP_ADDRESS_SETTING, tv.start());
        AppContext.init(RuntimeEnvironment.getApplication());
        controller.setView(view);
        controller.initPlayers();

        waitFor(() -> controller.getItems().containsKey("Living room TV"));
        DeviceItem item = controller.getItems().get("Living room TV");
        assertEquals(3, item.getType());

        controller.setSource(item);
        controller.reportEvent("http://lessons.invalid/video/1.mp4");
        waitFor(() -> playing);
        assertTrue(connected);
        assertEquals("http://lessons.invalid/video/1.mp4", tv.getPlayingUrl());
        assertTrue(controller.isPlaying());

        controller.pause();
        assertFalse(controller.isPlaying());
        waitFor(() -> !tv.isPlaying());
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }
}
