/*
 * Broadcast receiver that starts the game process on request. After a 200 ms delay it checks on
 * the main thread whether the game process is running. If it is not, it binds NativeGameService
 * with BIND_AUTO_CREATE, which makes the system create the service. The connection callbacks do
 * nothing, so the bind serves only to start the service. When the process is already alive, it
 * only logs, and only in debug builds.
 */
package com.alvetro.niuwa.module.game;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.core.util.common.GameProcessUtil;
import app.core.util.common.config.AppConfig;
import app.log.compat.LegacyLog;

import com.alvetro.niuwa.module.game.download.v2.NativeGameService;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import rx.schedulers.Schedulers;

public final class NativeGameReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Passes the broadcast to the analytics SDK's auto-tracking hook before any other work.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (AppConfig.isDebug) {
            LegacyLog.logDebug("Cocos_New_Download", "receive start game process command");
        }
        // Waits 200 ms on the io scheduler, then runs the check on the main thread; the
        // subscription is not kept, so this code cannot cancel it.
        Observable.timer(200, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(l -> {
            if (!GameProcessUtil.isGameProcessRunning(context.getApplicationContext())) {
                if (AppConfig.isDebug) {
                    LegacyLog.logDebug("Cocos_New_Download", "prepare start game process");
                }
                // Binding through the application context ties the connection to the app rather
                // than to the receiver's context.
                context.getApplicationContext().bindService(new Intent(context, NativeGameService.class), new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName cn, IBinder ib) {

                    }

                    @Override
                    public void onServiceDisconnected(ComponentName cn) {

                    }
                }, Context.BIND_AUTO_CREATE);
            } else {
                if (AppConfig.isDebug) {
                    LegacyLog.logDebug("Cocos_New_Download", "game process is alive");
                }
            }
        });
    }
}
