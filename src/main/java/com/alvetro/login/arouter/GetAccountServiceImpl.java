/*
 * Answers account questions for callers that look it up through ARouter by reading the
 * AccountManager singleton on every call. Nothing is cached here, so each answer reflects the
 * session at that moment.
 */
package com.alvetro.login.arouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvetro.niuwa.logic.login.UserInfo;
import com.bravomex.android.platform.arouter.api.IGetAccountService;

import app.login.AccountManager;

/**
 * Hands the session of AccountManager to the network clients, which look it up by type through
 * ARouter.
 */
@Route(path = "/login/account_service")
public class GetAccountServiceImpl implements IGetAccountService {

    @Override
    public void init(Context context) {
    }

    @Override
    public String getNickName() {
        UserInfo userInfo = AccountManager.getInstance().getUserInfo();
        // Null when AccountManager holds no user info, so callers must handle a missing nickname.
        return userInfo == null ? null : userInfo.getNick();
    }

    @Override
    public String getUserId() {
        // getUserId and getUid both return getUserUID, so the two always agree.
        return AccountManager.getInstance().getUserUID();
    }

    @Override
    public String getUid() {
        return AccountManager.getInstance().getUserUID();
    }

    @Override
    public String getToken() {
        return AccountManager.getInstance().getAuth();
    }

    @Override
    public Boolean isLoggedIn() {
        return AccountManager.getInstance().isLoggedIn();
    }
}
