package app.login;

import android.content.Context;

import app.account.UserSession;

import com.alvetro.niuwa.logic.login.Account;
import com.alvetro.niuwa.logic.login.Baby;
import com.alvetro.niuwa.logic.login.Member;
import com.alvetro.niuwa.logic.login.UserInfo;

/**
 * A pure forwarder. Every UserSession call goes to delegate, so all behavior lives in
 * app.account.AccountManager unless delegate is replaced.
 */
public class AccountManager implements UserSession {

    /**
     * Public and mutable. Assigning another UserSession redirects every method of this instance at
     * once.
     */
    public UserSession delegate;

    /**
     * Returns the holder's instance. The constructor is public, so other instances, each with its
     * own delegate, can still be created.
     */
    public static AccountManager getInstance() {
        return AccountManagerHolder.getInstance();
    }

    public AccountManager() {
        delegate = new app.account.AccountManager();
    }

    /**
     * The JVM initializes the holder on first access, so the shared instance is built lazily and
     * once, with class loading handling concurrent first calls.
     */
    public static class AccountManagerHolder {
        public static AccountManager instance = new AccountManager();

        public static AccountManager getInstance() {
            return instance;
        }
    }

    @Override
    public void init(Context context) {
        delegate.init(context);
    }

    @Override
    public boolean isReady() {
        return delegate.isReady();
    }

    @Override
    public String getToken() {
        return delegate.getToken();
    }

    @Override
    public void setCallback(AccountListener callback) {
        delegate.setCallback(callback);
    }

    @Override
    public String getUserId() {
        return delegate.getUserId();
    }

    @Override
    public int getLoginType() {
        return delegate.getLoginType();
    }

    @Override
    public boolean isGuest() {
        return delegate.isGuest();
    }

    @Override
    public Account getAccount() {
        return delegate.getAccount();
    }

    @Override
    public String getPhone() {
        return delegate.getPhone();
    }

    @Override
    public Baby findBaby(String s) {
        return delegate.findBaby(s);
    }

    @Override
    public String getCountry() {
        return delegate.getCountry();
    }

    @Override
    public String getLanguage() {
        return delegate.getLanguage();
    }

    @Override
    public void setUserInfo(UserInfo userInfo) {
        delegate.setUserInfo(userInfo);
    }

    @Override
    public boolean isVip() {
        return delegate.isVip();
    }

    @Override
    public String getRegion() {
        return delegate.getRegion();
    }

    @Override
    public void setToken(String token) {
        delegate.setToken(token);
    }

    @Override
    public Member getMember() {
        return delegate.getMember();
    }

    @Override
    public void setCurrentBaby(Baby baby) {
        delegate.setCurrentBaby(baby);
    }

    @Override
    public Baby getCurrentBaby() {
        return delegate.getCurrentBaby();
    }

    @Override
    public boolean isBabySelected() {
        return delegate.isBabySelected();
    }

    @Override
    public String getSessionKey() {
        return delegate.getSessionKey();
    }

    @Override
    public String getDeviceId() {
        return delegate.getDeviceId();
    }

    @Override
    public void setAccount(Account account) {
        delegate.setAccount(account);
    }

    @Override
    public void saveBaby(Baby baby) {
        delegate.saveBaby(baby);
    }

    @Override
    public boolean isFirstLogin() {
        return delegate.isFirstLogin();
    }

    @Override
    public void updateBaby(Baby baby) {
        delegate.updateBaby(baby);
    }
}
