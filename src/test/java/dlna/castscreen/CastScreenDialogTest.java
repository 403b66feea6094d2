/*
 * Robolectric test that makes the active network a connected mobile one, builds CastScreenDialog
 * on a real activity, and checks that it shows the no-Wi-Fi layout and starts no search.
 */
package dlna.castscreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import lesson.video.viewmodel.VideoLessonViewModel;

/** The cast dialog's other branch: no Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class CastScreenDialogTest {
    CastScreenDialog dialog;
    VideoLessonViewModel viewModel;

    @After
    public void tearDown() {
        // The null checks cover a test that failed before the dialog was built, so tearDown itself
        // does not throw.
        if (dialog != null && dialog.activity != null) {
            dialog.dismiss();
        }
    }

    @Test
    public void withoutWifiItAsksForWifiAndDoesNotSearch() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected, available TYPE_MOBILE network: there is a network, but it is not Wi-Fi,
        // which is the case under test.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        viewModel = new VideoLessonViewModel();
        dialog = new CastScreenDialog(activity, device -> { }, viewModel, "7");

        assertEquals(View.VISIBLE, dialog.noWifiLayout.getVisibility());
        assertEquals(View.GONE, dialog.connectWifiLayout.getVisibility());
        // A search count of zero shows that the dialog did not start looking for devices.
        assertEquals(0, dialog.searchCount);
    }
}
