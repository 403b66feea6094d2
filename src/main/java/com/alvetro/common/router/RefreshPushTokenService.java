/*
 * ARouter provider contract for refreshing or resetting the push token.
 */
package com.alvetro.common.router;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface RefreshPushTokenService extends IProvider {
    void refreshPushToken();
    void resetPushToken();
}
