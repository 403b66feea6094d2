// Stand-in for the Sensors Analytics SDK (not served): the auto-track hooks its build plugin
// inserts. Analytics is not rebuilt, so the hooks record nothing; loadUrl2 replaces the
// WebView.loadUrl call it was put in place of, so it still loads the page.
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;

public final class SensorsDataAutoTrackHelper {
    private SensorsDataAutoTrackHelper() {}

    public static void trackViewOnClick(View view) {}

    public static void trackDialog(DialogInterface dialog, int which) {}

    public static void trackListView(AdapterView<?> parent, View view, int position) {}

    public static void trackDrawerOpened(View drawerView) {}

    public static void trackDrawerClosed(View drawerView) {}

    public static void loadUrl2(View webView, String url) {
        if (webView instanceof WebView) {
            ((WebView) webView).loadUrl(url);
        }
    }
}
