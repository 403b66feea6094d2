/*
 * ARouter provider contract for exiting the profile with a Context.
 */
package com.alvetro.common.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ProfileService extends IProvider {
    void exitProfile(Context context);
}
