/*
 * Follows the forgot-password branch for a logged-out server account, starting from the register
 * screen in login mode. RxJava's computation scheduler is replaced by a TestScheduler, so the
 * resend countdown moves only when the test moves that clock. The test checks the countdown text
 * without a link at 60, the link after 60 simulated seconds, the wrong-code toast, and then that
 * the mailed code and a new password open the road map logged in as that address. The After method
 * removes the handler, so tests that run later use real schedulers.
 */
package com.alvetro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.alvetro.intl.R;
import com.bravomex.road.RoadMapActivity;
import com.alvetro.login.ui.RegisterActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** Forgot password: the code mailed by the server opens a new password; a wrong code is refused; a new code can be asked for after 60 s. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ForgotPasswordTest extends LoginAppTest {

    @Test
    public void mailedCodeResetsThePasswordAndAWrongCodeIsToldAndResendWaitsSixtySeconds() throws Exception {
        serverAccount("dad@example.org", "secret123");
        TestScheduler clock = new TestScheduler();
        // This must be set before the screen is built, or the countdown would be scheduled on a
        // real computation scheduler that this clock cannot advance.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);

        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class,
                new Intent(app, RegisterActivity.class).putExtra("register_type", RegisterActivity.LOGIN)
                        .putExtra("register_email", "dad@example.org")).setup().get();
        // Ticks the privacy terms box, then taps next with the prefilled address to reach the
        // password page, where the forgot-password link lives.
        screen.findViewById(R.id.iv_checkBox).performClick();
        tap(screen, R.id.next_step);
        assertTrue(await(() -> screen.findViewById(R.id.forget_password) != null));

        screen.findViewById(R.id.forget_password).performClick();
        assertTrue(await(() -> screen.findViewById(R.id.verification_code) != null
                && server.lastMailCode("dad@example.org") != null));
        TextView resend = screen.findViewById(R.id.tv_resend_code);
        // triggerActions runs only the tasks due at the clock's current time, which is the
        // countdown's first emission, without moving the clock; the looper idle then delivers that
        // emission to the view.
        clock.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.format(screen.getString(R.string.signup_page_text_verification_reacquire), 60), resend.getText().toString());
        // links returns an empty array for plain text, so zero here means no resend link is
        // offered during the countdown.
        assertEquals(0, links(resend).length);

        // Moving the simulated clock 60 seconds lets the countdown run out, so the text becomes
        // the send-again link.
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.signup_page_btn_send_code_again), resend.getText().toString());
        links(resend)[0].onClick(resend);
        // Each poll triggers the clock's due actions, so the countdown restarted by the resend can
        // emit; the link vanishes once it has.
        assertTrue(await(() -> { clock.triggerActions(); return links(resend).length == 0; }));
        // This is read after the resend, so it is the newest code the server recorded for the
        // address.
        String code = server.lastMailCode("dad@example.org");

        // Picks a code that cannot match: "1111" when the mailed code is "0000", and "0000"
        // otherwise.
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

        // nextStarted passes over login screens that the app may open when a server call is
        // refused while logged out.
        Intent started = nextStarted(RoadMapActivity.class);
        assertEquals(RoadMapActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(session.isLoggedIn());
        assertEquals("dad@example.org", session.getEmail());
    }

    /**
     * Returns every clickable span across the whole text, or an empty array when the text is not
     * Spanned.
     */
    private static ClickableSpan[] links(TextView view) {
        return view.getText() instanceof Spanned
                ? ((Spanned) view.getText()).getSpans(0, view.length(), ClickableSpan.class) : new ClickableSpan[0];
    }

    @After
    public void realClock() {
        // A null handler makes RxJava use its own computation scheduler again.
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }
}
