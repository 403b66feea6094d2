package com.sensorsdata.analytics.android.sdk.autotrack.aop;

import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for the Sensors Analytics SDK's fragment auto-track hooks (the SDK is not served
 * here): calls its build plugin put into fragment callbacks. Auto-tracking is off in this
 * stand-in, so they do nothing.
 */
public class FragmentTrackHelper {
    public static void onFragmentViewCreated(Object fragment, View rootView, Bundle savedInstanceState) {
    }

    public static void trackFragmentResume(Object fragment) {
    }

    public static void trackFragmentPause(Object fragment) {
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
    }
}
