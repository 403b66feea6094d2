/*
 * Drives the complete-password screen for a freshly signed-in account that has no password, and
 * reads the toast each attempt leaves. The helper type fills both fields, taps next and drains the
 * main looper, so the toast has been shown before the assertion reads it. Refused pairs must leave
 * the session without a password. A matching pair must finish the screen, set the password and
 * show the save toast.
 */
package com.alvetro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alvetro.intl.AppEnvironment;
import com.alvetro.intl.R;
import com.alvetro.login.ui.CompletePwdActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.robolectric.Shadows.shadowOf;

/** An account without a password completes it on the complete-password screen; mismatched and short passwords are refused. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccountCompletionTest extends LoginAppTest {

    /**
     * Both fields are filled before the tap, so the screen judges the pair as typed; without the
     * looper idle, lastToast could still see the previous toast or none.
     */
    private static void type(CompletePwdActivity screen, String password, String again) {
        ((EditText) screen.findViewById(R.id.password)).setText(password);
        ((EditText) screen.findViewById(R.id.confirm_password)).setText(again);
        tap(screen, R.id.next_step);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void completePasswordScreenSetsThePasswordAfterRefusingMismatchAndLength() throws Exception {
        // The new account has no password, which is the state the refused attempts are checked
        // against.
        AppEnvironment.signInNewParent("gran@example.org", "Noa", "2020-02");
        assertFalse(session.hasPassword());

        CompletePwdActivity screen = Robolectric.buildActivity(CompletePwdActivity.class,
                new Intent(app, CompletePwdActivity.class).putExtra("verifyAccountSource", "verify_account_source_create_pwd"))
                .setup().get();

        type(screen, "secret123", "secret124");
        assertEquals(screen.getString(R.string.signup_page_toast_password_inconsistent), lastToast());
        // Six characters and twenty-two characters are both refused for length while the nine of
        // secret123 pass, so the accepted range lies somewhere between them.
        type(screen, "short1", "short1");
        assertEquals(screen.getString(R.string.signup_page_toast_password_length_incorrect), lastToast());
        type(screen, "much-too-long-password", "much-too-long-password");
        assertEquals(screen.getString(R.string.signup_page_toast_password_length_incorrect), lastToast());
        // None of the three refused attempts may have set a password.
        assertFalse(session.hasPassword());

        type(screen, "secret123", "secret123");
        // The save answer arrives on the main looper, so finishing is polled through await rather
        // than checked at once.
        assertTrue(await(screen::isFinishing));
        assertTrue(session.hasPassword());
        assertEquals(screen.getString(R.string.client_toast_save_content), lastToast());
    }
}
