/*
 * Listens for a download-failure broadcast and hands it to the callback given at construction,
 * which exits the current sub-course.
 */
package com.alvetro.niuwa.module.superroadmap.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alvetro.niuwa.module.interact.course.viewwidget.loading.PrepareInteractResView;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class CourseDownloadReceiver extends BroadcastReceiver {

    public static final String ACTION_DOWNLOAD_FAIL = "ACTION_DOWNLOAD_FAIL";

    private PrepareInteractResView.CallBack mCallBack;

    public CourseDownloadReceiver(PrepareInteractResView.CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reports every received broadcast to the analytics SDK before any filtering.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // Only ACTION_DOWNLOAD_FAIL reaches the callback; other actions, or a null one, are
        // ignored.
        if (ACTION_DOWNLOAD_FAIL.equals(intent.getAction())) {
            mCallBack.exitCurrentSubCourse();
        }
    }
}
