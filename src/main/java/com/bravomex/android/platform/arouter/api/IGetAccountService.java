/*
 * ARouter provider interface through which callers read account identifiers, the token and login
 * state.
 */
package com.bravomex.android.platform.arouter.api;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 获取用户账户信息
 */
public interface IGetAccountService extends IProvider {

    String getNickName();

    String getUserId();

    String getUid();

    String getToken();

    Boolean isLoggedIn();
}
