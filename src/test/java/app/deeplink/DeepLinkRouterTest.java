/*
 * Tests DeepLinkRouter.openUrl from a started activity. An app-scheme web link opens the in-app
 * web page with the options it carries, and a known web page link becomes the app's video route.
 * Links with another scheme, or with empty text, start nothing.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alvetro.lesson.video.StudyVideoPlayActivity;
import com.alvetro.niuwa.module.webview.InternalWebActivity;

import org.junit.Before;
import org.junit.Test;

import testsupport.RouterTestSupport;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkRouterTest {
    private FragmentActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private Intent next() {
        // Reads the next start recorded at application level, where the video route is expected,
        // rather than on the activity.
        return RouterTestSupport.nextStartedActivity(RuntimeEnvironment.getApplication());
    }

    @Test
    public void appSchemeWebLinkOpensTheInAppWebPageWithItsOptions() {
        DeepLinkRouter.openUrl(activity, "jlgg://universal-web?url=https%3A%2F%2Fh5.example%2Fpage%3Fa%3D1&orientation=landscape&navbar=light&immersive=true");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(InternalWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://h5.example/page?a=1", intent.getStringExtra("key_url"));
        assertEquals("landscape", intent.getStringExtra("KEY_ORIENTATION"));
        assertTrue(intent.getBooleanExtra("KEY_IS_IMMERSIVE", false));
        assertTrue(intent.getBooleanExtra("KEY_SHOW_SUSPENSION_", false));
    }

    @Test
    public void knownWebPageBecomesAnAppRouteAndOtherSchemesAreIgnored() {
        // A web link whose path names the video page is turned into the app's video link.
        DeepLinkRouter.openUrl(activity, "https://www.example.org/share/video?rid=7&user_id=1&baby_id=2");
        Intent video = next();
        assertEquals(StudyVideoPlayActivity.class.getName(), video.getComponent().getClassName());
        // Orientation 1 is portrait, so the extra should be 1 in portrait and 2 otherwise.
        assertEquals(activity.getResources().getConfiguration().orientation == 1 ? 1 : 2, video.getIntExtra("key_orientation", 0));

        DeepLinkRouter.openUrl(activity, "ftp://files.example.org/a");
        DeepLinkRouter.openUrl(activity, "");
        assertNull(next());
        // Neither link should start anything, at application level or on the activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
