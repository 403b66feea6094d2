/*
 * Makes the installed app look older by setting the package's versionName, then runs
 * UpgradeManager.checkUpgrade against AppServer with a FragmentActivity set as CurrentActivity.
 * The dialog is found by its DialogBuilder tag after polling the main looper. The test checks that
 * it cannot be cancelled, that the APP_UPGRADE preference is stored as false and that the title
 * shows the new-version text. Last, it registers a browser for the store web URL, clicks the main
 * button and expects that URL to be opened from the activity.
 */
package app.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alvetro.intl.AppEnvironment;
import com.bravomex.android.uicomponent.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import app.feedback.CurrentActivity;
import app.flags.prefs.PrefsHelper;
import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UpgradeManagerTest {
    private AppServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Test
    public void olderAppAsksTheServerAndShowsTheForcedUpdateDialog() throws Exception {
        server = AppServer.start(0);
        AppEnvironment.pointAt(server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // getInternalMutablePackageInfo edits the info the shadow package manager hands out, so
        // the app reads 0.9.0 as its own version.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionName = "0.9.0";
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The dialog is then looked for in this activity's fragment manager.
        CurrentActivity.getInstance().setActivity(activity);

        UpgradeManager.INSTANCE.checkUpgrade("SplashActivity");
        Fragment dialog = null;
        // Up to 100 rounds of 50 ms, because the dialog appears only after the server has
        // answered.
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            dialog = activity.getSupportFragmentManager().findFragmentByTag("DialogBuilder");
        }
        assertNotNull(dialog);
        // Forced: no close button, and the flag is cleared once the dialog is shown here.
        assertFalse(((androidx.fragment.app.DialogFragment) dialog).isCancelable());
        // The default of true makes this fail when the key is missing, so it proves the flag was
        // written as false.
        assertFalse(PrefsHelper.getBoolean("APP_UPGRADE", true));
        // The title UpgradeManager sets shows.
        TextView title = dialog.requireView().findViewById(R.id.tvTitle);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(app.getString(com.alvetro.common.R.string.home_popup_title_new_version), title.getText().toString());

        // "Update" opens the store page (the web one when no store app is installed).
        Intent web = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"));
        android.content.pm.ResolveInfo browser = new android.content.pm.ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        // Registers a browser that resolves the web store intent, so the package manager finds an
        // activity that can open it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        View update = dialog.requireView().findViewById(R.id.tv_main_btn);
        update.performClick();
        // Only the data URI is compared, not which package the intent targets.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(web.getData(), opened.getData());
    }
}
