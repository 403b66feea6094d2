package com.alvetro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvetro.common.router.ProfileService;
import com.alvetro.niuwa.logic.login.UserInfo;
import com.alvetro.profile.arouter.ProfileServiceImpl;

import app.account.sync.UserInfoRefresher;
import app.login.AccountManager;
import login.viewmodel.RegisterViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J12: a session made by registering is refreshed from the server and ended by logout through the profile service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionFlowTest {
    public static class LoginScreen extends Activity {}

    private LoginTestHost host;

    @Before
    public void start() throws Exception {
        host = new LoginTestHost();
        LoginTestHost.route("/login/login", LoginScreen.class);
        LoginTestHost.route("/profile/profile_service", ProfileServiceImpl.class, RouteType.PROVIDER);
    }

    @After
    public void stop() {
        host.server.stop();
    }

    @Test
    public void registeredSessionRefreshesUserInfoAndLogsOutThroughProfileService() throws Exception {
        AccountManager session = AccountManager.getInstance();
        RegisterViewModel register = new RegisterViewModel();
        register.register("2019-05", "kid.parent@example.org", "Mia", false, host.app);
        assertTrue(LoginTestHost.await(session::isLoggedIn));
        assertEquals("kid.parent@example.org", session.getEmail());
        assertEquals("Mia", session.getBabyNick());
        assertFalse(session.hasPassword());

        UserInfo stale = session.getUserInfo().copy(null, null, null, "old@example.org", null, null, null, null,
                null, null, null, null, null, null);
        session.setUserInfo(stale);
        assertEquals("old@example.org", session.getEmail());
        new UserInfoRefresher().refreshUserInfo();
        assertTrue(LoginTestHost.await(() -> "kid.parent@example.org".equals(session.getEmail())));
        assertEquals("Mia", session.getBabyNick());

        ARouter.getInstance().navigation(ProfileService.class).exitProfile(host.app);
        assertTrue(LoginTestHost.await(() -> !session.isLoggedIn()));
        Intent[] started = new Intent[1];
        assertTrue(LoginTestHost.await(() -> (started[0] = shadowOf(host.app).getNextStartedActivity()) != null));
        assertEquals(LoginScreen.class.getName(), started[0].getComponent().getClassName());
        assertEquals("", session.getBid());
    }
}
