/*
 * Holds an auth string and a user object behind plain getters and setters, with an equality check
 * that compares both fields.
 */
package com.alvetro.niuwa.logic.login;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class Account {

    private String auth;
    private UserInfo user;

    @Override
    public boolean equals(Object o) {
        // A null argument passes this test, but the cast then gives null and the next check
        // returns false. Auth values compare null-safely, and equality also needs this account's
        // user to be non-null and equal to the other's.
        if (o == null ? true : o instanceof Account) {
            Account account = (Account) o;
            if (account != null) {
                if (Intrinsics.areEqual(getAuth(), account.getAuth())) {
                    UserInfo user = getUser();
                    return user != null && user.equals(account.getUser());
                }
                return false;
            }
        }
        return false;
    }

    public final String getAuth() {
        return auth;
    }

    public final UserInfo getUser() {
        return user;
    }

    public final void setAuth(String auth) {
        this.auth = auth;
    }

    public final void setUser(UserInfo user) {
        this.user = user;
    }
}
