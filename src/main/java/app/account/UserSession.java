package app.account;

import android.content.Context;

import app.login.AccountListener;

import com.alvetro.niuwa.logic.login.Account;
import com.alvetro.niuwa.logic.login.Baby;
import com.alvetro.niuwa.logic.login.Member;
import com.alvetro.niuwa.logic.login.UserInfo;

/**
 * Contract for the login session, covering account, token, selected baby and region settings. It
 * states no null or threading rules, so callers should check returned values.
 */
public interface UserSession {
    void setUserInfo(UserInfo userInfo);

    void setAccount(Account account);

    Account getAccount();

    void setToken(String token);

    String getToken();

    void setCurrentBaby(Baby baby);

    Baby getCurrentBaby();

    void saveBaby(Baby baby);

    void updateBaby(Baby baby);

    void setCallback(AccountListener callback);

    String getUserId();

    String getSessionKey();

    String getPhone();

    int getLoginType();

    String getCountry();

    String getLanguage();

    Member getMember();

    boolean isVip();

    boolean isBabySelected();

    void init(Context context);

    String getDeviceId();

    boolean isReady();

    String getRegion();

    boolean isGuest();

    Baby findBaby(String babyId);

    boolean isFirstLogin();
}
