/*
 * ARouter interceptor registered under the name "login" with priority 6. It logs once on init, and
 * its process step lets every route through unchanged.
 */
package com.alvetro.common.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import app.context2.Logger;

@Interceptor(
        priority = 6,
        name = "login"
)
public class LoginInterceptorImpl implements IInterceptor {
    /**
     * Tag string is declared but not referenced anywhere in this class.
     */
    public String TAG = "LoginInterceptorImpl";

    @Override // com.alibaba.android.arouter.facade.template.IInterceptor
    public void init(Context context) {
        // The init message is written at error level.
        Logger.error("路由登录拦截器初始化成功");
    }

    @Override // com.alibaba.android.arouter.facade.template.IInterceptor
    public void process(Postcard postcard, InterceptorCallback callback) {
        // No check is made, so every postcard continues to its destination without interruption.
        callback.onContinue(postcard);
    }
}
