// Stand-in for the vendor DLNA SDK's private HTTP server (com.iqiyi...dlnahttpserver), which no
// registry serves: the device's HTTP server for the SDK's own messages, which also tells its
// listeners when a control point connects.
package com.iqiyi.android.dlna.sdk.dlnahttpserver;

import org.cybergarage.http.HTTPServerList;

import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.dmr.callback.BooleanListener;

public class QiyiHttpServerList extends HTTPServerList {
    private final List<BooleanListener> connectListeners = new CopyOnWriteArrayList<>();

    public void addControlPointConnectListener(BooleanListener listener) {
        if (listener != null) {
            connectListeners.add(listener);
        }
    }

    @Override
    protected void serve(Socket connection) {
        for (BooleanListener listener : connectListeners) {
            listener.onStateChanged(true);
        }
        super.serve(connection);
    }

    @Override
    public void clear() {
        super.clear();
        connectListeners.clear();
    }
}
