package com.alvetro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alvetro.intl.R;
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

/** J10, forgot password: the code mailed by the server opens a new password; a wrong code is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ForgotPasswordTest {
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

    @Test
    public void mailedCodeResetsThePasswordAndAWrongCodeIsTold() throws Exception {
        new RegisterViewModel().register("2019-05", "dad@example.org", "Leo", false, host.app);
        assertTrue(LoginTestHost.await(session::isLoggedIn));
        new CompletePwdViewModel().fillPassword("secret123", "secret123", host.app);
        assertTrue(LoginTestHost.await(session::hasPassword));
        session.logout(host.app);

        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class,
                new Intent(host.app, RegisterActivity.class).putExtra("register_type", RegisterActivity.LOGIN)
                        .putExtra("register_email", "dad@example.org")).setup().get();
        screen.findViewById(R.id.iv_checkBox).performClick();
        LoginTestHost.tap(screen, R.id.next_step);
        assertTrue(LoginTestHost.await(() -> screen.findViewById(R.id.forget_password) != null));

        screen.findViewById(R.id.forget_password).performClick();
        assertTrue(LoginTestHost.await(() -> screen.findViewById(R.id.verification_code) != null
                && host.server.lastMailCode("dad@example.org") != null));
        String code = host.server.lastMailCode("dad@example.org");

        LoginTestHost.typeCode(screen, code.equals("0000") ? "1111" : "0000");
        LoginTestHost.tap(screen, R.id.next_step);
        assertTrue(LoginTestHost.await(() -> ShadowToast.getLatestToast() != null));
        assertEquals(screen.getString(R.string.login_page_toast_wrong_verification_code),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.msg)).getText().toString());

        LoginTestHost.typeCode(screen, code);
        LoginTestHost.tap(screen, R.id.next_step);
        assertTrue(LoginTestHost.await(() -> screen.findViewById(R.id.confirm_password) != null));
        ((EditText) screen.findViewById(R.id.password)).setText("newsecret9");
        ((EditText) screen.findViewById(R.id.confirm_password)).setText("newsecret9");
        LoginTestHost.tap(screen, R.id.next_step);

        Intent[] started = new Intent[1];
        assertTrue(LoginTestHost.await(() -> (started[0] = shadowOf(host.app).getNextStartedActivity()) != null));
        assertEquals(LoginTestHost.RoadMapScreen.class.getName(), started[0].getComponent().getClassName());
        assertTrue(session.isLoggedIn());
        assertEquals("dad@example.org", session.getEmail());
    }
}
