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

import org.cybergarage.upnp.ControlPoint;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.Callable;

import app.core.AppContext;
import app.flags.prefs.PrefsHelper;
import dlna.tv.StandInTv;
import lesson.video.viewmodel.VideoLessonViewModel;

/** J25: the cast dialog searches on Wi-Fi, lists the TV on this machine, a tap casts the video, and it stops. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CastScreenDialogTest {
    static final String VIDEO = "http://lessons.invalid/video/7.mp4";
    final StandInTv tv = new StandInTv("Living room TV", "uuid:stand-in-tv-7");
    CastScreenDialog dialog;
    VideoLessonViewModel viewModel;

    @After
    public void tearDown() {
        if (dialog != null && dialog.activity != null) {
            dialog.dismiss();
        }
        tv.stop();
        System.clearProperty(ControlPoint.SSDP_ADDRESS_SETTING);
    }

    @Test
    public void findsTheTvAndCastsTheVideoToIt() throws Exception {
        System.setProperty(ControlPoint.SSDP_ADDRESS_SETTING, tv.start());
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app); // as App.onCreate does
        PrefsHelper.init();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        viewModel = new VideoLessonViewModel();
        dialog = new CastScreenDialog(activity, device -> viewModel.setMirrorSource(device, VIDEO), viewModel, "7");
        dialog.show();
        assertEquals(View.VISIBLE, dialog.connectWifiLayout.getVisibility());

        waitFor(() -> dialog.adapter != null && dialog.adapter.getCount() > 0);
        assertEquals(View.VISIBLE, dialog.equipmentListLayout.getVisibility());
        assertEquals("Living room TV", dialog.adapter.getItem(0).getName());

        dialog.deviceList.performItemClick(dialog.adapter.getView(0, null, dialog.deviceList), 0, 0);
        waitFor(() -> VIDEO.equals(tv.getPlayingUrl()));
        waitFor(viewModel::isMirroring);
        waitFor(() -> viewModel.getConnectedLiveData().getValue() != null);
        assertTrue(PrefsHelper.getString("PREFS_LAST_CAST_SCREEN_WIFI__EQUIPMENT_INFO", "").endsWith("-Living room TV"));

        viewModel.pauseMirror();
        assertFalse(viewModel.isMirroring());
        waitFor(() -> !tv.isPlaying());
    }

    @Test
    public void castsToAnAirPlayReceiver() throws Exception {
        final StandInTv appleTv = new StandInTv("Bedroom TV", "uuid:stand-in-airplay-1");
        try {
            appleTv.startAirPlay(networkAddress());
            Application app = RuntimeEnvironment.getApplication();
            AppContext.init(app);
            PrefsHelper.init();
            ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            viewModel = new VideoLessonViewModel();
            dialog = new CastScreenDialog(activity, device -> viewModel.setMirrorSource(device, VIDEO), viewModel, "7");
            dialog.show();

            waitFor(() -> dialog.adapter != null && dialog.adapter.getCount() > 0);
            assertEquals(1, dialog.adapter.getItem(0).getType());
            dialog.deviceList.performItemClick(dialog.adapter.getView(0, null, dialog.deviceList), 0, 0);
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
        AppContext.init(app);
        PrefsHelper.init();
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
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }
}
