/*
 * Stores items in a synchronized Vector and returns one by index, cast to EmptyHolder.
 */
package com.iqiyi.android.dlna.sdk.mediarenderer.service.infor;

import app.dmr.callback.config.EmptyHolder;

import java.util.Vector;

public class ConnectionInfoList extends Vector {
    public EmptyHolder getConnectionInfo(int index) {
        return (EmptyHolder) get(index);
    }

}
