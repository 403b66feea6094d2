/*
 * Turns connectivity-change broadcasts into three listener callbacks. The watcher gives its
 * BroadcastWatcher base an intent filter for the connectivity action and a receiver. On each
 * broadcast the receiver asks NetworkUtil for the current network type and logs it. It then calls
 * onWifiConnection, onNoneWifiConnection or onConnectionLost on the watcher's listener. The
 * receiver reaches the watcher only through a weak reference, and no callback runs until a
 * listener is set with setListener.
 */
package com.alvetro.niuwa.watchers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import app.core.util.common.NetworkUtil;

import app.log.compat.LegacyLog;

import broadcast.watch.BroadcastWatcher;

import java.lang.ref.WeakReference;

public class NetworkStateWatcher extends BroadcastWatcher {
    /**
     * Single listener read by the receiver through getListener; while it is null, broadcasts are
     * only logged.
     */
    public NetworkStateListener listener;

    public interface NetworkStateListener{
        void onWifiConnection();
        void onNoneWifiConnection();
        void onConnectionLost();
    }


    public NetworkStateWatcher(Context context) {
        super(context);
    }

    @Override
    public IntentFilter createIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        return intentFilter;
    }

    @Override
    public BroadcastReceiver createReceiver() {
        // Each call builds a new receiver that holds this watcher weakly, so the receiver does not
        // keep the watcher reachable.
        return new InnerRecevier(this);
    }

    public static class InnerRecevier extends BroadcastReceiver{
        public WeakReference<NetworkStateWatcher> watcherRef;

        public InnerRecevier(NetworkStateWatcher watcher){
            watcherRef = new WeakReference<>(watcher);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Hands the broadcast to the analytics auto-track helper before any handling of its
            // own.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)){
                // 0: no connection, 1: wifi, 2: other than wifi
                int type = NetworkUtil.getNetworkType(context);
                // A type outside 0 to 2 matches no case, so it produces neither a log line nor a
                // callback.
                switch (type) {
                    case 1:
                        LegacyLog.logDebug(getWifiLogTag(), "CONNECTIVITY_ACTION, type = NETWORK_STATE_WIFI");
                        // Skips the callback when the watcher has been collected or has no
                        // listener.
                        if(isWatcherAlive() && getListener(watcherRef.get()) != null){
                            getListener(watcherRef.get()).onWifiConnection();
                        }
                        break;

                    case 0:
                        LegacyLog.logDebug(getNoConnectionLogTag(), "CONNECTIVITY_ACTION, type = NETWORK_STATE_NO_CONNECTION");
                        if(isWatcherAlive() && getListener(watcherRef.get()) != null){
                            getListener(watcherRef.get()).onConnectionLost();
                        }
                        break;

                    case 2:
                        LegacyLog.logDebug(getNoneWifiLogTag(), "CONNECTIVITY_ACTION, type = NETWORK_STATE_NONE_WIFI");
                        if(isWatcherAlive() && getListener(watcherRef.get()) != null){
                            getListener(watcherRef.get()).onNoneWifiConnection();
                        }
                    default:
                }
            }

        }

        public final boolean isWatcherAlive(){
            // False once the referenced watcher has been garbage collected; the short-circuit
            // keeps getListener, which dereferences the watcher, from receiving null.
            return watcherRef != null && watcherRef.get() != null;
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks but not the logging.
     */
    public void setListener(NetworkStateListener listener) {
        this.listener = listener;
    }

    /**
     * All three tag getters return the same BroadcastWatcher tag, so every network state logs
     * under one tag.
     */
    public static String getWifiLogTag() {
        return BroadcastWatcher.TAG;
    }

    public static String getNoneWifiLogTag() {
        return BroadcastWatcher.TAG;
    }

    public static String getNoConnectionLogTag() {
        return BroadcastWatcher.TAG;
    }

    public static NetworkStateListener getListener(NetworkStateWatcher watcher) {
        return watcher.listener;
    }
}
