package com.alvetro.login;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alvetro.intl.R;
import com.alvetro.login.ui.RegisterActivity;

import app.login.AccountManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J10: sign-up by birth month, nickname and e-mail makes an account on the server and opens the road map. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegisterFlowTest {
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
    public void birthMonthNicknameAndEmailRegisterAndOpenTheRoadMap() throws Exception {
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class,
                new Intent(host.app, RegisterActivity.class).putExtra("register_type", RegisterActivity.REGISTER)).setup().get();

        assertTrue(LoginTestHost.await(() -> screen.findViewById(R.id.year) != null));
        LoginTestHost.tap(screen, R.id.next_step);
        assertTrue(LoginTestHost.await(() -> screen.findViewById(R.id.baby_profile) != null));
        ((EditText) screen.findViewById(R.id.baby_profile)).setText("Ella");
        LoginTestHost.tap(screen, R.id.next_step);
        assertTrue(LoginTestHost.await(() -> screen.findViewById(R.id.email) != null));

        ((EditText) screen.findViewById(R.id.email)).setText("mum@example.org");
        LoginTestHost.tap(screen, R.id.next_step);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("no account before the privacy terms are agreed", session.isLoggedIn());

        screen.findViewById(R.id.iv_checkBox).performClick();
        LoginTestHost.tap(screen, R.id.next_step);
        Intent[] started = new Intent[1];
        assertTrue(LoginTestHost.await(() -> (started[0] = shadowOf(host.app).getNextStartedActivity()) != null));
        assertEquals(LoginTestHost.RoadMapScreen.class.getName(), started[0].getComponent().getClassName());
        assertTrue(session.isLoggedIn());
        assertEquals("Ella", session.getBabyNick());
        assertEquals("mum@example.org", session.getEmail());
        assertFalse(session.hasPassword());
    }
}
