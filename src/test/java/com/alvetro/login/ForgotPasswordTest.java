package com.alvetro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.alvetro.intl.R;
import com.bravomex.road.RoadMapActivity;
import com.alvetro.login.ui.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** J10, forgot password: the code mailed by the server opens a new password; a wrong code is refused. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ForgotPasswordTest extends LoginAppTest {

    @Test
    public void mailedCodeResetsThePasswordAndAWrongCodeIsTold() throws Exception {
        serverAccount("dad@example.org", "secret123");

        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class,
                new Intent(app, RegisterActivity.class).putExtra("register_type", RegisterActivity.LOGIN)
                        .putExtra("register_email", "dad@example.org")).setup().get();
        screen.findViewById(R.id.iv_checkBox).performClick();
        tap(screen, R.id.next_step);
        assertTrue(await(() -> screen.findViewById(R.id.forget_password) != null));

        screen.findViewById(R.id.forget_password).performClick();
        assertTrue(await(() -> screen.findViewById(R.id.verification_code) != null
                && server.lastMailCode("dad@example.org") != null));
        String code = server.lastMailCode("dad@example.org");

        typeCode(screen, code.equals("0000") ? "1111" : "0000");
        tap(screen, R.id.next_step);
        assertTrue(await(() -> ShadowToast.getLatestToast() != null));
        assertEquals(screen.getString(R.string.login_page_toast_wrong_verification_code),
                lastToast());

        typeCode(screen, code);
        tap(screen, R.id.next_step);
        assertTrue(await(() -> screen.findViewById(R.id.confirm_password) != null));
        ((EditText) screen.findViewById(R.id.password)).setText("newsecret9");
        ((EditText) screen.findViewById(R.id.confirm_password)).setText("newsecret9");
        tap(screen, R.id.next_step);

        Intent started = nextStarted();
        assertEquals(RoadMapActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(session.isLoggedIn());
        assertEquals("dad@example.org", session.getEmail());
    }
}
