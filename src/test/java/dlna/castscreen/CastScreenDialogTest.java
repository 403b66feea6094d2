package dlna.castscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.Callable;

import dlna.tv.StandInTv;
import com.alvetro.lesson.video.VideoLessonActivityTest;
import lesson.video.viewmodel.VideoLessonViewModel;

/** The cast dialog's other branches: an AirPlay receiver, and no Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class CastScreenDialogTest {
    static final String VIDEO = "http://lessons.invalid/video/7.mp4";
    CastScreenDialog dialog;
    VideoLessonViewModel viewModel;

    @After
    public void tearDown() {
        if (dialog != null && dialog.activity != null) {
            dialog.dismiss();
        }
    }

    @Test
    public void castsToAnAirPlayReceiver() throws Exception {
        final String name = "Bedroom TV " + java.util.UUID.randomUUID().toString().substring(0, 8);
        final StandInTv appleTv = new StandInTv(name, "uuid:stand-in-airplay-1");
        try {
            appleTv.startAirPlay(networkAddress());
            Application app = RuntimeEnvironment.getApplication();
            ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            viewModel = new VideoLessonViewModel();
            dialog = new CastScreenDialog(activity, device -> viewModel.setMirrorSource(device, VIDEO), viewModel, "7");
            dialog.show();

            int item = VideoLessonActivityTest.searchUntilListed(dialog, name);
            assertEquals(1, dialog.adapter.getItem(item).getType());
            dialog.deviceList.performItemClick(dialog.adapter.getView(item, null, dialog.deviceList), item, item);
            waitFor(() -> VIDEO.equals(appleTv.getPlayingUrl()));
            waitFor(viewModel::isMirroring);

            viewModel.pauseMirror();
            waitFor(() -> !appleTv.isPlaying());
        } finally {
            appleTv.stop();
        }
    }

    /** The address the app announces and browses on: the first non-loopback IPv4 one. */
    static java.net.InetAddress networkAddress() throws Exception {
        for (java.net.NetworkInterface nif : java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())) {
            for (java.net.InetAddress address : java.util.Collections.list(nif.getInetAddresses())) {
                if (!address.isLoopbackAddress() && address instanceof java.net.Inet4Address) {
                    return address;
                }
            }
        }
        throw new AssertionError("no network address");
    }

    @Test
    public void withoutWifiItAsksForWifiAndDoesNotSearch() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        viewModel = new VideoLessonViewModel();
        dialog = new CastScreenDialog(activity, device -> { }, viewModel, "7");

        assertEquals(View.VISIBLE, dialog.noWifiLayout.getVisibility());
        assertEquals(View.GONE, dialog.connectWifiLayout.getVisibility());
        assertEquals(0, dialog.searchCount);
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }
}
