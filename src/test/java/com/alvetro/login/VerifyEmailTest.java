package com.alvetro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.alvetro.intl.R;
import com.alvetro.login.ui.CompletePwdActivity;
import com.alvetro.login.ui.VerifyAccountActivity;

import app.login.AccountManager;
import login.viewmodel.RegisterViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J11, verify e-mail: the code mailed to the account's address verifies it, then the password is asked for; a wrong code is refused; the edit-e-mail screen changes the address by a code mailed to the new one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerifyEmailTest {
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
    public void mailedCodeVerifiesTheAddressAndOpensCompletePassword() throws Exception {
        new RegisterViewModel().register("2019-05", "aunt@example.org", "Zoe", false, host.app);
        assertTrue(LoginTestHost.await(session::isLoggedIn));
        assertFalse(session.isEmailVerified());

        VerifyAccountActivity screen = Robolectric.buildActivity(VerifyAccountActivity.class,
                new Intent(host.app, VerifyAccountActivity.class).putExtra("verifyAccountSource", "verify_account_source_user_account"))
                .setup().get();
        assertTrue(LoginTestHost.await(() -> host.server.lastMailCode("aunt@example.org") != null));
        String code = host.server.lastMailCode("aunt@example.org");

        LoginTestHost.typeCode(screen, code.equals("0000") ? "1111" : "0000");
        LoginTestHost.tap(screen, R.id.next_step);
        assertTrue(LoginTestHost.await(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null));
        assertFalse(session.isEmailVerified());
        assertFalse(screen.isFinishing());

        LoginTestHost.typeCode(screen, code);
        LoginTestHost.tap(screen, R.id.next_step);
        assertTrue(LoginTestHost.await(session::isEmailVerified));
        Intent[] started = new Intent[1];
        assertTrue(LoginTestHost.await(() -> (started[0] = shadowOf(host.app).getNextStartedActivity()) != null));
        assertEquals(CompletePwdActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("verify_account_source_user_account", started[0].getStringExtra("verifyAccountSource"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void editEmailLinkChangesTheAddressByACodeMailedToTheNewOne() throws Exception {
        new RegisterViewModel().register("2019-05", "typo@example.org", "Zoe", false, host.app);
        assertTrue(LoginTestHost.await(session::isLoggedIn));
        VerifyAccountActivity screen = Robolectric.buildActivity(VerifyAccountActivity.class,
                new Intent(host.app, VerifyAccountActivity.class).putExtra("verifyAccountSource", "verify_account_source_log_out"))
                .setup().get();

        TextView hint = screen.findViewById(R.id.tv_verification_code_hint);
        ClickableSpan[] links = ((Spanned) hint.getText()).getSpans(0, hint.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(hint);
        assertTrue(LoginTestHost.await(() -> screen.findViewById(R.id.btn_next_step) != null));

        ((EditText) screen.findViewById(R.id.email)).setText("right@example.org");
        LoginTestHost.tap(screen, R.id.btn_next_step);
        assertTrue(LoginTestHost.await(() -> screen.findViewById(R.id.verification_code) != null
                && host.server.lastMailCode("right@example.org") != null));
        LoginTestHost.typeCode(screen, host.server.lastMailCode("right@example.org"));
        LoginTestHost.tap(screen, R.id.next_step);

        assertTrue(LoginTestHost.await(() -> "right@example.org".equals(session.getEmail())));
        assertTrue(LoginTestHost.await(screen::isFinishing));
    }
}
