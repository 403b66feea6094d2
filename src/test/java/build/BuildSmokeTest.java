/*
 * Builds InteractLessonActivity under Robolectric with a plain Application, so the app's own
 * Application subclass is not used. It checks that CurrentActivity returns the activity it was
 * given and that the screen has no support action bar.
 */
package build;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import app.feedback.CurrentActivity;
import com.alvetro.lesson.interact.InteractLessonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The build's resources and AAR classes reach a first-commit screen under Robolectric. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildSmokeTest {
    @Test
    public void appCompatScreenStartsWithTheAppTheme() {
        AppCompatActivity activity = Robolectric.buildActivity(InteractLessonActivity.class).setup().get();
        CurrentActivity.getInstance().setActivity(activity);
        assertSame(activity, CurrentActivity.getInstance().getActivity());
        // A null support action bar means the theme the activity starts with provides none.
        assertTrue(activity.getSupportActionBar() == null);
    }
}
