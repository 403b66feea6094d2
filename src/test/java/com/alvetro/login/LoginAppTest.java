package com.alvetro.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alvetro.intl.AppEnvironment;
import com.alvetro.intl.R;
import com.alvetro.login.ui.LoginActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.kv.KvStore;
import app.login.AccountManager;
import appserver.AppServer;
import login.viewmodel.CompletePwdViewModel;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The login tests' start: App as the manifest names it, pointed at the server replacement (each
 * subclass says {@code @LazyApplication(ON)}), and the steps they share on the login screens.
 */
abstract class LoginAppTest {
    AppServer server;
    Application app;
    final AccountManager session = AccountManager.getInstance();

    @Before
    public void startApp() throws Exception {
        server = AppServer.start(0);
        AppEnvironment.pointAt(server.baseUrl());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** An account with a password on the server, made through the app's register API and password view model, logged out. */
    void serverAccount(String mail, String password) throws Exception {
        AppEnvironment.signInNewParent(mail, "Leo", "2019-05");
        new CompletePwdViewModel().fillPassword(password, password, app);
        org.junit.Assert.assertTrue(await(session::hasPassword));
        // The sign-in sent the push token up; logging out first would have that call refused.
        org.junit.Assert.assertTrue(await(() -> !KvStore.getDefault().getString("local_firebase_token_key", "").isEmpty()));
        session.logout(app);
    }

    /** Taps a JButtonView (its click is taken on its content layout). */
    static void tap(Activity activity, int buttonId) {
        activity.findViewById(buttonId).findViewById(R.id.ll_button_view).performClick();
    }

    /** Types a mailed code into the code view (its typing field is its second child). */
    static void typeCode(Activity activity, String code) {
        android.view.ViewGroup codeView = activity.findViewById(R.id.verification_code);
        ((android.widget.EditText) codeView.getChildAt(1)).setText(code);
    }

    static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.msg)).getText().toString();
    }

    /** Runs the main looper until the condition holds (network answers arrive on it), at most 4 s. */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * The next screen the app starts (route navigations arrive through ARouter's thread pool),
     * passing over login screens when another is awaited: while logged out, the app answers a
     * refused server call by opening login.
     */
    Intent nextStarted(Class<?> awaited) throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> {
            started[0] = shadowOf(app).getNextStartedActivity();
            return started[0] != null && (awaited == LoginActivity.class
                    || !LoginActivity.class.getName().equals(started[0].getComponent().getClassName()));
        });
        return started[0];
    }
}
