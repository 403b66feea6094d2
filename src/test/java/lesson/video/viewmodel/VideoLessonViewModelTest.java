/*
 * Robolectric tests of VideoLessonViewModel's play records, which keep a position per course id.
 * They also test that MediaPlayerController releases its two players when pause and release follow
 * initPlayers at once. The second test waits for the players to buffer, then polls until both
 * player fields are cleared.
 */
package lesson.video.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.airplay.player.ControlListener;
import video.player.MediaPlayerController;

/** Resume position: the saved play record is where a video lesson starts again. */
@RunWith(RobolectricTestRunner.class)
public class VideoLessonViewModelTest {
    @Test
    public void resumesFromTheLastSavedPositionOnly() {
        VideoLessonViewModel viewModel = new VideoLessonViewModel();

        viewModel.savePlayRecord("course-9", 90500);
        // Saving 0 after 90500 leaves 90500 as the resume point, so a zero position does not
        // replace a saved one.
        viewModel.savePlayRecord("course-9", 0);
        viewModel.initVideo("course-9");
        assertEquals(90500, viewModel.getLastPlayPosition());

        viewModel.initVideo("course-10");
        assertEquals(0, viewModel.getLastPlayPosition());

        viewModel.deletePlayRecord("course-9");
        viewModel.initVideo("course-9");
        assertEquals(0, viewModel.getLastPlayPosition());
    }

    /** Casting closed right after it was opened (attach then detach) still releases the cast players. */
    @Test
    public void castPlayersStartedJustBeforeAReleaseAreReleased() throws Exception {
        CountDownLatch started = new CountDownLatch(1);
        // The test takes onBuffering as the sign that the players started, and it releases the
        // latch.
        ControlListener view = new ControlListener() {
            @Override public void onPlay() { }
            @Override public void onPause() { }
            @Override public void onStop() { }
            @Override public void onComplete() { }
            @Override public void onMuteChanged(boolean mute) { }
            @Override public void onSeekStart() { }
            @Override public void onSeekEnd() { }
            @Override public void onBuffering() { started.countDown(); }
        };
        MediaPlayerController controller = new MediaPlayerController();
        controller.setView(view);
        controller.initPlayers();
        controller.pause();
        controller.release();

        // Waits up to 60 s for buffering. Then it polls every 20 ms, for up to 30 s, until both
        // player fields are null, and fails once the deadline passes.
        assertTrue(started.await(60, TimeUnit.SECONDS));
        long end = System.currentTimeMillis() + 30000;
        while (controller.primaryPlayer != null || controller.secondaryPlayer != null) {
            assertTrue("players still running after release", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
