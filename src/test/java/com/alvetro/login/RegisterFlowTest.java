/*
 * Opens the register screen in register mode and steps through the birth-month, nickname and
 * e-mail pages. Each step taps next and waits for the following page's field. A tap before the
 * privacy box is ticked must leave no session. After the box is ticked, the road map starts and
 * the session holds the nickname and the address, with no password.
 */
package com.alvetro.login;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alvetro.intl.R;
import com.bravomex.road.RoadMapActivity;
import com.alvetro.login.ui.RegisterActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Sign-up by birth month, nickname and e-mail makes an account on the server and opens the road map. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RegisterFlowTest extends LoginAppTest {

    @Test
    public void birthMonthNicknameAndEmailRegisterAndOpenTheRoadMap() throws Exception {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class,
                new Intent(app, RegisterActivity.class).putExtra("register_type", RegisterActivity.REGISTER)).setup().get();

        // The birth-month page is passed with whatever value the picker starts at.
        assertTrue(await(() -> screen.findViewById(R.id.year) != null));
        tap(screen, R.id.next_step);
        assertTrue(await(() -> screen.findViewById(R.id.baby_profile) != null));
        ((EditText) screen.findViewById(R.id.baby_profile)).setText("Ella");
        tap(screen, R.id.next_step);
        assertTrue(await(() -> screen.findViewById(R.id.email) != null));

        ((EditText) screen.findViewById(R.id.email)).setText("mum@example.org");
        tap(screen, R.id.next_step);
        // Drains the main looper, so a sign-up that the tap started would have had its turn before
        // the negative check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("no account before the privacy terms are agreed", session.isLoggedIn());

        screen.findViewById(R.id.iv_checkBox).performClick();
        tap(screen, R.id.next_step);
        // The awaited class is the road map, so login screens started on the way are passed over.
        Intent started = nextStarted(RoadMapActivity.class);
        assertEquals(RoadMapActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(session.isLoggedIn());
        assertEquals("Ella", session.getBabyNick());
        assertEquals("mum@example.org", session.getEmail());
        // This sign-up path sets no password.
        assertFalse(session.hasPassword());
    }
}
