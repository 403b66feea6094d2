package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

/**
 * Stand-in for the Sensors Analytics SDK's auto-track hooks (the SDK is not served here): the
 * calls its build plugin put into click handlers. Auto-tracking is off in this stand-in, so they
 * do nothing.
 */
public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }

    public static void trackDialog(DialogInterface dialog, int which) {
    }

    public static void trackDrawerOpened(View drawerView) {
    }

    public static void trackDrawerClosed(View drawerView) {
    }

    public static void trackListView(AdapterView<?> adapterView, View view, int position) {
    }
}
