/*
 * Runs the app with a debug system property set for the whole class, starts it from the package's
 * launch intent against a local AppServer, and drives the debug tool dialog that opens from a
 * floating overlay view. One test expands two tool groups and follows their buttons to the demo
 * screen and then to the main screen, checking each started intent. The other expands the Flutter
 * host group, types a new host into an editor dialog and expects it in three places: the stored
 * preference, the live AppConfig field and the tool's own label. Each test starts its own server,
 * which tearDown stops.
 */
package com.alvetro.niuwa.module.story.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alvetro.angrytool.R;
import com.alvetro.intl.module.MainActivity;
import com.alvetro.intl.module.demo.DemoActivity;
import com.alvetro.intl.module.splash.SplashActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.lifecycle2.LifecycleTracker;
import appserver.AppServer;
import testsupport.RouterTestSupport;
import com.alvetro.intl.AppEnvironment;
import app.core.util.common.config.AppConfig;
import app.flags.prefs.PrefsHelper;

/**
 * A debug start (README, Start: the option alvetro.debug). A debug build is another build: these
 * tests get a class loader of their own (a Robolectric sandbox apart, here by instrumenting the
 * config package), whose AppConfig reads the option set below when the app first uses it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(instrumentedPackages = "app.core.util.common.config")
public class AngryModeHelperTest {

    /**
     * Set by openToolFromTheLauncher and stopped in tearDown, so every test has to call that
     * helper first.
     */
    private AppServer server;

    @BeforeClass
    public static void debugStart() {
        // Static and before the class, so the option is already in place when the app first reads
        // it during a test.
        System.setProperty("alvetro.debug", "true");
    }

    @AfterClass
    public static void releaseStart() {
        // Cleared after the class so later test classes running in the same JVM do not start in
        // debug mode.
        System.clearProperty("alvetro.debug");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the app from the launcher and opens the debug tool from the floating window it shows. */
    private AlertDialog openToolFromTheLauncher() throws Exception {
        server = AppServer.start(0);
        // The app is pointed at whatever base URL the started server reports, so no fixed port is
        // assumed.
        AppEnvironment.pointAt(server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // Uses the launch intent that the package manager reports, which is what a launcher sends;
        // setup drives the activity through create, start and resume.
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        View floating = LifecycleTracker.debugOverlay.getFloatingView();
        // Fails early if the debug start did not attach the floating view, before a click on it
        // could mean anything.
        assertTrue(floating.isAttachedToWindow());
        floating.performClick();
        // The latest dialog shown anywhere is taken as the tool, so no other dialog may open
        // between the click and this line.
        AlertDialog tool = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(tool.isShowing());
        return tool;
    }

    @Test
    public void debugStartShowsTheFloatingWindowWhoseToolOpensDemoAndTheOldMain() throws Exception {
        AlertDialog tool = openToolFromTheLauncher();
        Application app = RuntimeEnvironment.getApplication();
        ExpandableListView list = findList(tool);
        // The demo and old-main tabs are the sixth and fifth groups, opened and laid out in full.
        list.expandGroup(5);
        // Group indices are positions, so adding or reordering groups in the tool shifts which
        // group these open.
        list.expandGroup(4);
        // A list only creates child views that fit its laid-out height; an exact 1000 by 4000
        // measure and layout make room, so the buttons in the expanded pages exist for
        // findViewById.
        layOutInFull(list);
        tool.findViewById(R.id.bt_go_fast_test).performClick();
        // Takes the next intent the app started, here the one from the fast-test button.
        Intent demo = RouterTestSupport.nextStartedActivity(app);
        assertEquals(DemoActivity.class.getName(), demo.getComponent().getClassName());
        // Building the demo activity from the intent checks that the screen actually starts with
        // what it was given.
        Robolectric.buildActivity(DemoActivity.class, demo).setup();

        // Laid out again before the second click so the old-main button is among the list's
        // current child views.
        layOutInFull(list);
        tool.findViewById(R.id.bt_go_old_main).performClick();
        Intent main = RouterTestSupport.nextStartedActivity(app);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Masking keeps only the two flags under test, so other flags on the intent do not matter:
        // the main screen must start in a new task and clear the old one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                main.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Test
    public void debugDialogChangesTheFlutterHost() throws Exception {
        AlertDialog tool = openToolFromTheLauncher();
        ExpandableListView list = findList(tool);
        // The Flutter host tab is the third group; its page holds the editor button.
        list.expandGroup(2);
        // Measured with unspecified specs, then laid out at a fixed 1000 by 4000; the looper is
        // idled so posted layout work has run before the button is looked up.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        ShadowLooper.idleMainLooper();
        tool.findViewById(R.id.switch_flutter_host).performClick();

        Dialog editor = ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.edit_txt)).setText("flutter.local");
        editor.findViewById(R.id.confirm).performClick();

        // The preference key DEVELOP_FLUTTER_HOST, the AppConfig field and the still-open tool's
        // label must all hold the typed host once confirm is clicked.
        assertEquals("flutter.local", PrefsHelper.getString("DEVELOP_FLUTTER_HOST", ""));
        assertEquals("flutter.local", AppConfig.flutterHost);
        assertEquals("flutter.local", ((TextView) tool.findViewById(R.id.debug_flutter_host_tv)).getText().toString());
    }

    private static void layOutInFull(ExpandableListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
    }

    private static ExpandableListView findList(AlertDialog dialog) {
        // Searches the whole view tree of the dialog's window, starting from its decor view.
        return findIn(dialog.getWindow().getDecorView());
    }

    private static ExpandableListView findIn(android.view.View v) {
        // Depth first in child order: the first ExpandableListView met is returned, and null if
        // the tree holds none.
        if (v instanceof ExpandableListView) return (ExpandableListView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ExpandableListView found = findIn(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
