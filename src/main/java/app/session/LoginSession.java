/*
 * Implements the account listener callbacks and exposes a static login-change notification. The
 * Companion offers an instance-style entry to the same notification. All listener and notification
 * bodies here are empty.
 */
package app.session;

import app.login.AccountListener;

import com.alvetro.niuwa.logic.login.Account;

public final class LoginSession implements AccountListener {
    public static final Companion Companion = new Companion();
    public static final void notifyLoginChanged(boolean login) {

    }

    @Override
    public void onAccountChanged(Account account, boolean firstInitAccount) {
    }

    @Override
    public void onAccountCleared() {
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Forwards to the static method, so both call styles run the same code.
         */
        public final void notifyLoginChanged(boolean login) {
            LoginSession.notifyLoginChanged(login);
        }
    }
}
