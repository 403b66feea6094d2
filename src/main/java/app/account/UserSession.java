package app.account;

import android.content.Context;

import app.login.AccountListener;

import com.alvetro.niuwa.logic.login.Account;
import com.alvetro.niuwa.logic.login.Baby;
import com.alvetro.niuwa.logic.login.Member;
import com.alvetro.niuwa.logic.login.UserInfo;

/**
 * Contract for the login session, covering account, auth, user and selected baby. It
 * states no null or threading rules, so callers should check returned values.
 */
public interface UserSession {
    void setUserInfo(UserInfo userInfo);

    void setAccount(Account account);

    Account getAccount();

    void removeBaby(String bid);

    String getUserUID();

    void setCurrentBaby(Baby baby);

    Baby getCurrentBaby();

    void saveBaby(Baby baby);

    void updateBaby(Baby baby);

    void setCallback(AccountListener callback);

    String getBabyAvatar();

    String getEmail();

    String getBabyNick();

    int getBabyCount();

    String getBid();

    String getLanguage();

    Member getMember();

    boolean hasPassword();

    boolean isEmailVerified();

    void logout(Context context);

    String getAccountId();

    boolean isLoggedIn();

    String getAuth();

    boolean isGuest();

    Baby findBaby(String babyId);

    boolean isAccountVerified();
}
