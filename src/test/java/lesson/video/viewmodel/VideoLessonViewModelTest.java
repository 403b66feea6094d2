package lesson.video.viewmodel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Resume position: the saved play record is where a video lesson starts again. */
@RunWith(RobolectricTestRunner.class)
public class VideoLessonViewModelTest {
    @Test
    public void resumesFromTheLastSavedPositionOnly() {
        VideoLessonViewModel viewModel = new VideoLessonViewModel();

        viewModel.savePlayRecord("course-9", 90500);
        viewModel.savePlayRecord("course-9", 0);
        viewModel.initVideo("course-9");
        assertEquals(90500, viewModel.getLastPlayPosition());

        viewModel.initVideo("course-10");
        assertEquals(0, viewModel.getLastPlayPosition());

        viewModel.deletePlayRecord("course-9");
        viewModel.initVideo("course-9");
        assertEquals(0, viewModel.getLastPlayPosition());
    }
}
