package app.login;

import com.alvetro.niuwa.logic.login.Account;

/**
 * 账号信息变化监听器
 */
public interface AccountListener {
    /**
     * 切换账号时
     */
    void onAccountChanged(Account account, boolean firstInitAccount);

    /**
     * 清除当前账号
     */
    void onAccountCleared();
}
