/*
 * Bound service that logs a warning-level line and returns the shared NativeGameManagerServiceImpl
 * binder on every bind, which NativeGameManager wraps as NativeGameService2.
 */
package com.alvetro.niuwa.module.game.download.v2;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.log.compat.LegacyLog;

public class NativeGameService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        LegacyLog.logWarning("Cocos_New_Download", "start game process");
        return NativeGameManagerServiceImpl.INSTANCE;
    }
}
