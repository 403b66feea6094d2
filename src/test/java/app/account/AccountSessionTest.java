/*
 * Tests AccountManager's session rules: which values a logged-in session reports, and that a fresh
 * instance sees the same stored session until logout. It also checks that a chosen baby survives
 * an account refresh, that blank auth is no session, and how removing babies moves the current
 * one. The helpers build accounts whose babies all belong to user u-7.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import app.login.AccountManager;

import com.alvetro.niuwa.logic.login.Account;
import com.alvetro.niuwa.logic.login.Baby;
import com.alvetro.niuwa.logic.login.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The session rules: what counts as logged in, the current baby, the stored session, logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountSessionTest {
    /**
     * New instances made in the tests act as a restarted process and read the session this one
     * stores.
     */
    private final AccountManager session = new AccountManager();

    @Before
    public void startFromNoSession() {
        // The stored session outlives each instance, so it is cleared before every test.
        session.logout(RuntimeEnvironment.getApplication());
    }

    private static Baby baby(String bid, String nick) {
        return new Baby(bid, 1546300800L, nick, null, "https://img/" + bid, null, "u-7");
    }

    private static Account account(String auth, Baby... babies) {
        // The babies go into a resizable ArrayList, because Arrays.asList alone gives a fixed-size
        // list.
        UserInfo user = new UserInfo(new ArrayList<>(Arrays.asList(babies)), null, 42L, "mum@example.org", null,
                "Mum", 1, null, "u-7", 1, true, true, false, false);
        Account account = new Account();
        account.setAuth(auth);
        account.setUser(user);
        return account;
    }

    @Test
    public void loggedInSessionNamesItsOwnValuesAndOutlivesTheProcessUntilLogout() {
        // The first baby in the list is expected to become current, so getBid returns b1.
        session.setAccount(account("token-1", baby("b1", "Tom"), baby("b2", "Ann")));

        assertTrue(session.isLoggedIn());
        assertEquals("token-1", session.getAuth());
        assertEquals("u-7", session.getUserId());
        assertEquals("b1", session.getBid());
        assertEquals("Tom", session.getBabyNick());
        assertEquals("https://img/b1", session.getBabyAvatar());
        assertEquals("mum@example.org", session.getEmail());
        assertEquals(2, session.getBabyCount());
        assertFalse(session.hasPassword());

        AccountManager afterRestart = new AccountManager();
        assertTrue(afterRestart.isLoggedIn());
        assertEquals("b1", afterRestart.getBid());

        afterRestart.logout(RuntimeEnvironment.getApplication());
        assertFalse(new AccountManager().isLoggedIn());
        // After logout the baby id reads as an empty string, not null.
        assertEquals("", new AccountManager().getBid());
    }

    @Test
    public void theChosenBabyStaysCurrentWhenTheAccountIsRefreshedAfterARestart() {
        session.setAccount(account("token-1", baby("b1", "Tom"), baby("b2", "Ann")));
        session.setCurrentBaby(baby("b2", "Ann"));

        AccountManager afterRestart = new AccountManager();
        // Setting the same account again on a new instance keeps b2 current instead of going back
        // to the first baby.
        afterRestart.setAccount(account("token-1", baby("b1", "Tom"), baby("b2", "Ann")));
        assertEquals("b2", afterRestart.getBid());
    }

    @Test
    public void blankAuthIsNoSession() {
        // Auth made only of spaces counts as no session, and the getters give empty strings.
        session.setAccount(account("   ", baby("b1", "Tom")));

        assertFalse(session.isLoggedIn());
        assertEquals("", session.getUserId());
        assertEquals("", session.getBid());
    }

    @Test
    public void removingTheCurrentBabyMovesToTheFirstLeftAndTheLastBabyStays() {
        session.setAccount(account("token-1", baby("b1", "Tom"), baby("b2", "Ann")));

        session.removeBaby("b1");
        assertEquals("b2", session.getBid());
        assertEquals(1, session.getBabyCount());

        // Removing the only baby left is expected to change nothing: b2 stays current and the
        // count stays at 1.
        session.removeBaby("b2");
        assertEquals("b2", session.getBid());
        assertEquals(1, session.getBabyCount());
    }
}
