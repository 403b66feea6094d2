/*
 * Runs two tests against the verify-account screen after a sign-in whose address is not yet
 * verified. The first reads the code the server replacement recorded for the account's address and
 * types a wrong code and then the right one. The refusal must keep the screen open and the address
 * unverified, and the right code must verify it and open CompletePwdActivity with the same source
 * extra. The second taps the single link in the code hint to edit the address, enters a new one
 * and types the code mailed to it. The session's address must change and the screen must finish.
 */
package com.alvetro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.alvetro.intl.AppEnvironment;
import com.alvetro.intl.R;
import com.alvetro.login.ui.CompletePwdActivity;
import com.alvetro.login.ui.VerifyAccountActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Verify e-mail: the code mailed to the account's address verifies it, then the password is asked for; a wrong code is refused; the edit-e-mail screen changes the address by a code mailed to the new one. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VerifyEmailTest extends LoginAppTest {

    @Test
    public void mailedCodeVerifiesTheAddressAndOpensCompletePassword() throws Exception {
        AppEnvironment.signInNewParent("aunt@example.org", "Zoe", "2019-05");
        assertFalse(session.isEmailVerified());

        // Opening the screen is what sends the code, so the test polls until the server has
        // recorded it.
        VerifyAccountActivity screen = Robolectric.buildActivity(VerifyAccountActivity.class,
                new Intent(app, VerifyAccountActivity.class).putExtra("verifyAccountSource", "verify_account_source_user_account"))
                .setup().get();
        assertTrue(await(() -> server.lastMailCode("aunt@example.org") != null));
        String code = server.lastMailCode("aunt@example.org");

        // Picks a code that cannot match the mailed one: "1111" when it is "0000", and "0000"
        // otherwise.
        typeCode(screen, code.equals("0000") ? "1111" : "0000");
        tap(screen, R.id.next_step);
        // Waits only for some toast to appear; the refusal itself is checked through the
        // unverified state and the open screen.
        assertTrue(await(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null));
        assertFalse(session.isEmailVerified());
        assertFalse(screen.isFinishing());

        typeCode(screen, code);
        tap(screen, R.id.next_step);
        assertTrue(await(session::isEmailVerified));
        Intent started = nextStarted(CompletePwdActivity.class);
        assertEquals(CompletePwdActivity.class.getName(), started.getComponent().getClassName());
        // The source the screen was opened with is handed on to the complete-password screen
        // unchanged.
        assertEquals("verify_account_source_user_account", started.getStringExtra("verifyAccountSource"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void editEmailLinkChangesTheAddressByACodeMailedToTheNewOne() throws Exception {
        AppEnvironment.signInNewParent("typo@example.org", "Zoe", "2019-05");
        VerifyAccountActivity screen = Robolectric.buildActivity(VerifyAccountActivity.class,
                new Intent(app, VerifyAccountActivity.class).putExtra("verifyAccountSource", "verify_account_source_log_out"))
                .setup().get();

        TextView hint = screen.findViewById(R.id.tv_verification_code_hint);
        // The cast fails unless the hint text is Spanned; exactly one clickable span is expected
        // in it.
        ClickableSpan[] links = ((Spanned) hint.getText()).getSpans(0, hint.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(hint);
        // The edit-address page is recognised by its own button id, btn_next_step, which is a
        // different id from next_step.
        assertTrue(await(() -> screen.findViewById(R.id.btn_next_step) != null));

        ((EditText) screen.findViewById(R.id.email)).setText("right@example.org");
        tap(screen, R.id.btn_next_step);
        assertTrue(await(() -> screen.findViewById(R.id.verification_code) != null
                && server.lastMailCode("right@example.org") != null));
        // The code is the one recorded for the new address, not the old one.
        typeCode(screen, server.lastMailCode("right@example.org"));
        tap(screen, R.id.next_step);

        assertTrue(await(() -> "right@example.org".equals(session.getEmail())));
        // The screen finishes once the address change has gone through.
        assertTrue(await(screen::isFinishing));
    }
}
