/*
 * Exposes the user session as one shared object whose methods each forward to a UserSession
 * delegate, an app.account.AccountManager created in the constructor. Many methods are extra names
 * for one delegate call. For example, getUid, getUserId and getUserUid all return getUserUID, so
 * callers using different names read the same source. The shared instance lives in
 * AccountManagerHolder and is created when that holder is first used; getInstance and newInstance
 * both return it.
 */
package app.login;

import android.content.Context;

import app.account.UserSession;

import com.alvetro.niuwa.logic.login.Account;
import com.alvetro.niuwa.logic.login.Baby;
import com.alvetro.niuwa.logic.login.Member;
import com.alvetro.niuwa.logic.login.UserInfo;

public class AccountManager implements UserSession {

    /**
     * Public and non-final, so it can be replaced at runtime. Every method reads it on each call,
     * so a replacement reaches all callers at once.
     */
    public UserSession delegate;

    public static AccountManager getInstance() {
        return AccountManagerHolder.getInstance();
    }

    /**
     * Returns the same shared instance as getInstance rather than constructing a new one.
     */
    public static AccountManager newInstance() {
        return AccountManagerHolder.getInstance();
    }

    /**
     * Each construction makes its own delegate; the holder's object is the one getInstance hands
     * out.
     */
    public AccountManager() {
        delegate = new app.account.AccountManager();
    }

    /**
     * The instance is built during the holder's class initialization, which the JVM runs once, on
     * first use of the holder.
     */
    public static class AccountManagerHolder {
        public static AccountManager instance = new AccountManager();

        public static AccountManager getInstance() {
            return instance;
        }
    }

    /** Clears the stored session, as logout does. */
    public void init(Context context) {
        delegate.logout(context);
    }

    @Override
    public void logout(Context context) {
        delegate.logout(context);
    }

    /**
     * Being ready means being logged in; no other state is checked.
     */
    public boolean isReady() {
        return delegate.isLoggedIn();
    }

    @Override
    public boolean isLoggedIn() {
        return delegate.isLoggedIn();
    }

    public boolean isLogin() {
        return delegate.isLoggedIn();
    }

    /** Loads the stored account into memory. */
    public void prepare() {
        // The returned account is discarded; only the side effect of the delegate call is used.
        delegate.getAccount();
    }

    @Override
    public String getUserUID() {
        return delegate.getUserUID();
    }

    public String getUserUid() {
        return delegate.getUserUID();
    }

    public String getUid() {
        return delegate.getUserUID();
    }

    public String getUserId() {
        return delegate.getUserUID();
    }

    @Override
    public void setCallback(AccountListener callback) {
        delegate.setCallback(callback);
    }

    @Override
    public String getBabyAvatar() {
        return delegate.getBabyAvatar();
    }

    public String getHeadPortrait() {
        return delegate.getBabyAvatar();
    }

    public String getPortraitUrl() {
        return delegate.getBabyAvatar();
    }

    @Override
    public int getBabyCount() {
        return delegate.getBabyCount();
    }

    @Override
    public boolean isGuest() {
        return delegate.isGuest();
    }

    public boolean isVisitor() {
        return delegate.isGuest();
    }

    @Override
    public Account getAccount() {
        return delegate.getAccount();
    }

    @Override
    public String getBabyNick() {
        return delegate.getBabyNick();
    }

    public String getBabyNickname() {
        return delegate.getBabyNick();
    }

    @Override
    public Baby findBaby(String s) {
        return delegate.findBaby(s);
    }

    @Override
    public String getBid() {
        return delegate.getBid();
    }

    /** The current baby's bid, as its callers read it. */
    public String getCountry() {
        return delegate.getBid();
    }

    public String getCurBabyId() {
        return delegate.getBid();
    }

    public String getCurrentBabyId() {
        return delegate.getBid();
    }

    public String getCurrentBid() {
        return delegate.getBid();
    }

    public String getBabyId() {
        return delegate.getBid();
    }

    @Override
    public String getLanguage() {
        return delegate.getLanguage();
    }

    @Override
    public void setUserInfo(UserInfo userInfo) {
        delegate.setUserInfo(userInfo);
    }

    public void updateUserInfo(UserInfo userInfo) {
        delegate.setUserInfo(userInfo);
    }

    /**
     * Returns null when the delegate has no account, instead of throwing; otherwise returns the
     * account's user object.
     */
    public UserInfo getUserInfo() {
        Account account = delegate.getAccount();
        return account == null ? null : account.getUser();
    }

    @Override
    public boolean hasPassword() {
        return delegate.hasPassword();
    }

    @Override
    public String getAuth() {
        return delegate.getAuth();
    }

    public String getAuthToken() {
        return delegate.getAuth();
    }

    @Override
    public void removeBaby(String bid) {
        delegate.removeBaby(bid);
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

    public Baby getBaby() {
        return delegate.getCurrentBaby();
    }

    @Override
    public boolean isEmailVerified() {
        return delegate.isEmailVerified();
    }

    @Override
    public String getEmail() {
        return delegate.getEmail();
    }

    @Override
    public String getAccountId() {
        return delegate.getAccountId();
    }

    @Override
    public void setAccount(Account account) {
        delegate.setAccount(account);
    }

    @Override
    public void saveBaby(Baby baby) {
        delegate.saveBaby(baby);
    }

    /**
     * Adding and saving are the same delegate call, so how a duplicate baby is handled depends on
     * saveBaby.
     */
    public void addBaby(Baby baby) {
        delegate.saveBaby(baby);
    }

    @Override
    public boolean isAccountVerified() {
        return delegate.isAccountVerified();
    }

    /** True once the account is complete, as its callers read it. */
    public boolean isFirstLogin() {
        return delegate.isAccountVerified();
    }

    /**
     * Like isFirstLogin, this is answered by isAccountVerified.
     */
    public boolean isRegistered() {
        return delegate.isAccountVerified();
    }

    @Override
    public void updateBaby(Baby baby) {
        delegate.updateBaby(baby);
    }
}
