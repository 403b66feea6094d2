package com.alvetro.niuwa.module.story.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alvetro.angrytool.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.lifecycle2.LifecycleTracker;
import appserver.AppServer;
import com.alvetro.intl.AppEnvironment;
import app.core.util.common.config.AppConfig;
import app.flags.prefs.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AngryModeHelperTest {

    private AppServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void debugDialogChangesTheFlutterHost() throws Exception {
        server = AppServer.start(0);
        AppEnvironment.pointAt(server.baseUrl());
        RuntimeEnvironment.getApplication();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // A tap on the debug floating window opens the tool.
        LifecycleTracker.onDebugOverlayClick(activity, activity.getWindow().getDecorView());
        AlertDialog tool = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(tool.isShowing());
        ExpandableListView list = findList(tool);
        // The Flutter host tab is the third group; its page holds the editor button.
        list.expandGroup(2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        ShadowLooper.idleMainLooper();
        tool.findViewById(R.id.switch_flutter_host).performClick();

        Dialog editor = ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.edit_txt)).setText("flutter.local");
        editor.findViewById(R.id.confirm).performClick();

        assertEquals("flutter.local", PrefsHelper.getString("DEVELOP_FLUTTER_HOST", ""));
        assertEquals("flutter.local", AppConfig.flutterHost);
        assertEquals("flutter.local", ((TextView) tool.findViewById(R.id.debug_flutter_host_tv)).getText().toString());
    }

    private static ExpandableListView findList(AlertDialog dialog) {
        return findIn(dialog.getWindow().getDecorView());
    }

    private static ExpandableListView findIn(android.view.View v) {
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
