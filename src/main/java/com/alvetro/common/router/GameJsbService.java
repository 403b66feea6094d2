/*
 * ARouter provider contract for delivering a single JSB message string.
 */
package com.alvetro.common.router;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface GameJsbService extends IProvider {
    void onJsbMessage(String message);
}
