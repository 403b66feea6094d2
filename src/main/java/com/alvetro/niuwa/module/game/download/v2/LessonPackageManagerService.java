/*
 * Bound Android service that returns LessonPackageManagerServiceImpl.INSTANCE from every bind,
 * which LessonPackageManager wraps as LessonPackageService.
 */
package com.alvetro.niuwa.module.game.download.v2;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class LessonPackageManagerService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return LessonPackageManagerServiceImpl.INSTANCE;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        // 1 is START_STICKY, which asks the system to recreate the service if it is killed after
        // being started.
        return 1;
    }
}
