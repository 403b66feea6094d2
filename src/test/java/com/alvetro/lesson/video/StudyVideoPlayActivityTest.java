/*
 * Opens StudyVideoPlayActivity with a video URL and an orientation extra, then taps the cover
 * thumb. It checks in order that the player starts, that it is at least 3000 ms in after 3 s of
 * idled main looper time, that the activity has set hasReportedPlay, and that the player's back
 * button finishes the activity. No server replacement is started for this class.
 */
package com.alvetro.lesson.video;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.alvetro.intl.R;
import com.bravomex.android.video.player.ui.StudyTabGSYVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


/** The intro video (/lesson/video) plays from its cover and leaves with the back button. */
@RunWith(RobolectricTestRunner.class)
public class StudyVideoPlayActivityTest {
    @Test
    public void coverTapPlaysAndBackLeaves() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyVideoPlayActivity.class)
                .putExtra(StudyVideoPlayActivity.KEY_VIDEO_URL, "http://lessons.invalid/intro.mp4")
                .putExtra(StudyVideoPlayActivity.KEY_ORIENTATION, 1);
        ActivityController<StudyVideoPlayActivity> controller = Robolectric.buildActivity(StudyVideoPlayActivity.class, intent).setup();
        StudyVideoPlayActivity activity = controller.get();
        StudyTabGSYVideoPlayer player = activity.findViewById(R.id.video_player);
        assertFalse(player.isPlaying());

        activity.findViewById(R.id.thumb).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(player.isPlaying());
        // Idling with a duration advances the app clock by 3 s, which is why the position check
        // below expects at least 3000 ms.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(player.getVideoCurrentPosition() >= 3000);
        assertTrue(activity.hasReportedPlay);

        player.getBackButton().performClick();
        assertTrue(activity.isFinishing());
    }
}
