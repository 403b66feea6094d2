package com.alvetro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvetro.intl.R;
import com.alvetro.login.ui.LoginActivity;
import com.alvetro.login.ui.RegisterActivity;

import app.login.AccountManager;
import login.viewmodel.CompletePwdViewModel;
import login.viewmodel.RegisterViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J9: login screen → "Log in" → e-mail → password → road map, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginFlowTest {
    private LoginTestHost host;
    private final AccountManager session = AccountManager.getInstance();

    @Before
    public void start() throws Exception {
        host = new LoginTestHost();
    }

    @After
    public void stop() {
        host.server.stop();
    }

    /** An account with a password on the server, made through the app's register and password view models. */
    private void serverAccount(String mail, String password) throws Exception {
        new RegisterViewModel().register("2019-05", mail, "Leo", false, host.app);
        assertTrue(LoginTestHost.await(session::isLoggedIn));
        new CompletePwdViewModel().fillPassword(password, password, host.app);
        assertTrue(LoginTestHost.await(session::hasPassword));
        session.logout(host.app);
    }

    static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.msg)).getText().toString();
    }

    private RegisterActivity openLoginByEmail() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginTestHost.tap(login, R.id.login);
        Intent[] next = new Intent[1];
        assertTrue(LoginTestHost.await(() -> (next[0] = shadowOf(host.app).getNextStartedActivity()) != null));
        assertEquals(RegisterActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(RegisterActivity.class, next[0]).setup().get();
    }

    private static void enterEmail(RegisterActivity screen, String mail) {
        ((EditText) screen.findViewById(R.id.email)).setText(mail);
        screen.findViewById(R.id.iv_checkBox).performClick();
        LoginTestHost.tap(screen, R.id.next_step);
    }

    @Test
    public void registeredEmailAndPasswordOpenTheRoadMapAndAWrongPasswordIsTold() throws Exception {
        serverAccount("dad@example.org", "secret123");
        RegisterActivity screen = openLoginByEmail();

        enterEmail(screen, "dad@example.org");
        assertTrue(LoginTestHost.await(() -> screen.findViewById(R.id.password) != null));

        EditText password = screen.findViewById(R.id.password);
        password.setText("wrong-pass");
        LoginTestHost.tap(screen, R.id.next_step);
        assertTrue(LoginTestHost.await(() -> ShadowToast.getLatestToast() != null));
        assertEquals(screen.getString(R.string.login_page_toast_password_incorrect), lastToast());
        assertFalse(session.isLoggedIn());

        password.setText("secret123");
        LoginTestHost.tap(screen, R.id.next_step);
        Intent[] started = new Intent[1];
        assertTrue(LoginTestHost.await(() -> (started[0] = shadowOf(host.app).getNextStartedActivity()) != null));
        assertEquals(LoginTestHost.RoadMapScreen.class.getName(), started[0].getComponent().getClassName());
        assertTrue(session.isLoggedIn());
        assertEquals("dad@example.org", session.getEmail());
        assertEquals("Leo", session.getBabyNick());
    }

    @Test
    public void unknownEmailIsToldNotRegistered() throws Exception {
        RegisterActivity screen = openLoginByEmail();
        View next = screen.findViewById(R.id.next_step);

        ((EditText) screen.findViewById(R.id.email)).setText("nobody-at-all");
        assertFalse(next.isEnabled());

        enterEmail(screen, "nobody@example.org");
        String told = String.format(screen.getString(R.string.login_popup_toast_email_not_registered), "nobody@example.org");
        assertTrue(LoginTestHost.await(() -> hasText(screen.getWindow().getDecorView(), told) || dialogShows(screen, told)));
        assertFalse(session.isLoggedIn());
    }

    private static boolean dialogShows(RegisterActivity screen, String text) {
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && f.getView() != null && hasText(f.getView(), text)) {
                return true;
            }
        }
        return false;
    }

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
