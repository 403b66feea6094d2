/*
 * Ties network watching to a lifecycle owner. ON_START builds a fresh NetworkStateWatcher on the
 * application context, gives it a WatcherStateHandler listener and starts it. ON_STOP stops
 * whichever watcher the field holds.
 */
package com.alvetro.niuwa.watchers.observers;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alvetro.niuwa.watchers.NetworkStateWatcher;

import app.core.AppContext;

import app.log.compat.LegacyLog;

public final class NetWorkStateObserver implements LifecycleObserver {

    /**
     * Holds the most recently created watcher; it stays null until the first ON_START, so
     * stopWatching before then does nothing.
     */
    public @Nullable
    NetworkStateWatcher watcher;

    public final void startWatching() {
        LegacyLog.logVerbose(TAG, "[registerWatchers]");
        // Each start creates a new watcher and overwrites this field.
        watcher = new NetworkStateWatcher(AppContext.getContext());
        if (watcher != null) {
            watcher.setListener(new WatcherStateHandler());
        }

        if (watcher != null) watcher.startWatch();
    }

    public final void stopWatching() {
        LegacyLog.logVerbose(TAG, "[unRegisterWatchers]");
        if (watcher != null) {
            watcher.stopWatch();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        startWatching();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onStop() {
        stopWatching();
    }

    private static final String TAG = "NetWorkStateObserver";
}
