/*
 * Walks the login screens from the launcher through the splash, the welcome pages and the login
 * screen to the register screen in login mode, and then on to the password page. openLoginByEmail
 * builds the login activity, taps its log-in button and builds a RegisterActivity from the Intent
 * the app started. enterEmail fills the address, ticks the privacy box and taps next. The three
 * tests cover the full launcher path with a wrong and then a right password, an address the server
 * does not know, and back from the password page. hasText and dialogShows look for the
 * not-registered message both in the activity's views and in a dialog fragment.
 */
package com.alvetro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvetro.intl.R;
import com.alvetro.intl.module.splash.SplashActivity;
import com.alvetro.login.ui.LoginActivity;
import com.alvetro.login.ui.RegisterActivity;
import com.alvetro.welcome.WelcomeActivity;
import com.bravomex.road.RoadMapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** From the launcher: login screen → "Log in" → e-mail → password → road map, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginFlowTest extends LoginAppTest {

    /**
     * Robolectric records started activities without creating them, so the Intent the app started
     * is taken and the activity is built from it here.
     */
    private RegisterActivity openLoginByEmail(Intent loginScreen) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginScreen).setup().get();
        tap(login, R.id.login);
        // Awaiting RegisterActivity passes over any login screen started in the meantime.
        Intent next = nextStarted(RegisterActivity.class);
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
    }

    private static void enterEmail(RegisterActivity screen, String mail) {
        ((EditText) screen.findViewById(R.id.email)).setText(mail);
        screen.findViewById(R.id.iv_checkBox).performClick();
        tap(screen, R.id.next_step);
    }

    @Test
    public void launcherLoginWithEmailAndPasswordOpensTheRoadMapAndAWrongPasswordIsTold() throws Exception {
        // The account exists on the server but is logged out, so the launcher takes the logged-out
        // path.
        serverAccount("dad@example.org", "secret123");
        Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // A first start shows the welcome pages; the button of the last one opens login.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, nextStarted(WelcomeActivity.class)).setup().get();
        // Three confirm taps, each followed by half a second of looper time for the page change,
        // go through the welcome pages to the last page's button.
        for (int page = 0; page < 3; page++) {
            welcome.findViewById(R.id.confirm).performClick();
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
        // Login is the awaited screen here, so nextStarted returns the first login Intent instead
        // of passing over it.
        Intent loginScreen = nextStarted(LoginActivity.class);
        assertEquals(LoginActivity.class.getName(), loginScreen.getComponent().getClassName());
        RegisterActivity screen = openLoginByEmail(loginScreen);

        enterEmail(screen, "dad@example.org");
        // The password field appears only after the server's answer about the address arrives.
        assertTrue(await(() -> screen.findViewById(R.id.password) != null));

        EditText password = screen.findViewById(R.id.password);
        password.setText("wrong-pass");
        tap(screen, R.id.next_step);
        // Waits only for a toast to exist; its text is checked next.
        assertTrue(await(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null));
        assertEquals(screen.getString(R.string.login_page_toast_password_incorrect), lastToast());
        assertFalse(session.isLoggedIn());

        password.setText("secret123");
        tap(screen, R.id.next_step);
        // The awaited class is the road map, so login screens started by refused calls on the way
        // are passed over.
        assertEquals(RoadMapActivity.class.getName(), nextStarted(RoadMapActivity.class).getComponent().getClassName());
        assertTrue(session.isLoggedIn());
        assertEquals("dad@example.org", session.getEmail());
        assertEquals("Leo", session.getBabyNick());
    }

    @Test
    public void unknownEmailIsToldNotRegistered() throws Exception {
        // No account is made on the server here, so the address is unknown to it.
        RegisterActivity screen = openLoginByEmail(new Intent(app, LoginActivity.class));
        View next = screen.findViewById(R.id.next_step);

        ((EditText) screen.findViewById(R.id.email)).setText("nobody-at-all");
        // An entry without an @ keeps the next button disabled.
        assertFalse(next.isEnabled());

        enterEmail(screen, "nobody@example.org");
        String told = String.format(screen.getString(R.string.login_popup_toast_email_not_registered), "nobody@example.org");
        // The message is accepted either in the activity's own view tree or in a shown dialog
        // fragment.
        assertTrue(await(() -> hasText(screen.getWindow().getDecorView(), told) || dialogShows(screen, told)));
        assertFalse(session.isLoggedIn());
    }

    @Test
    public void backFromThePasswordScreenStaysOnTheEmailScreen() throws Exception {
        serverAccount("dad@example.org", "secret123");
        RegisterActivity screen = openLoginByEmail(new Intent(app, LoginActivity.class));
        enterEmail(screen, "dad@example.org");
        assertTrue(await(() -> screen.findViewById(R.id.password) != null));

        screen.onBackPressed();
        // await gives up and returns false after its full 200 polls of 20 ms if the password field
        // never comes back.
        assertFalse(await(() -> screen.findViewById(R.id.password) != null));
        assertTrue(screen.findViewById(R.id.email) != null);
    }

    /**
     * Only dialog fragments whose view has already been created are searched.
     */
    private static boolean dialogShows(RegisterActivity screen, String text) {
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && f.getView() != null && hasText(f.getView(), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Searches the tree depth-first and matches only when a TextView's whole text equals the
     * string; subclasses of TextView such as EditText or Button count too.
     */
    static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
