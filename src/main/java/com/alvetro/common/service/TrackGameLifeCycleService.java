/*
 * Bound Android service that hands each binding client a new AppState as its IBinder.
 */
package com.alvetro.common.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.lifecycle.AppState;

public final class TrackGameLifeCycleService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new AppState();
    }
}
