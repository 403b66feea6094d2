/*
 * Registers through RegisterViewModel without any screen, then overwrites the cached user info
 * with a copy that holds a stale address. UserInfoRefresher must then bring back the server's
 * address. Logout is asked through the ProfileService that ARouter finds. The test checks that the
 * session ends, that login is started in a new cleared task and that the baby id reads as empty.
 */
package com.alvetro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvetro.common.router.ProfileService;
import com.alvetro.niuwa.logic.login.UserInfo;
import com.alvetro.login.ui.LoginActivity;

import app.account.sync.UserInfoRefresher;
import login.viewmodel.RegisterViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A session made by registering is refreshed from the server and ended by logout through the profile service. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SessionFlowTest extends LoginAppTest {
    @Test
    public void registeredSessionRefreshesUserInfoAndLogsOutThroughProfileService() throws Exception {
        RegisterViewModel register = new RegisterViewModel();
        register.register("2019-05", "kid.parent@example.org", "Mia", false, app);
        // Registration answers asynchronously, so the session is polled until it is logged in.
        assertTrue(await(session::isLoggedIn));
        assertEquals("kid.parent@example.org", session.getEmail());
        assertEquals("Mia", session.getBabyNick());
        assertFalse(session.hasPassword());

        UserInfo now = session.getUserInfo();
        // The copy keeps the baby list and the member entry but carries a stale address, so only
        // the server's data can restore the right one.
        UserInfo stale = now.copy(now.getBabyList(), null, null, "old@example.org", now.getMember(), null, null, null,
                null, null, null, null, null, null);
        session.setUserInfo(stale);
        assertEquals("old@example.org", session.getEmail());
        new UserInfoRefresher().refreshUserInfo();
        // Only the server's copy can bring back the registered address.
        assertTrue(await(() -> "kid.parent@example.org".equals(session.getEmail())));
        assertEquals("Mia", session.getBabyNick());

        // ARouter resolves the service from its interface; exitProfile is the logout entry point
        // being tested.
        ARouter.getInstance().navigation(ProfileService.class).exitProfile(app);
        assertTrue(await(() -> !session.isLoggedIn()));
        // Awaiting LoginActivity keeps nextStarted from passing over the login screen it is
        // looking for.
        Intent started = nextStarted(LoginActivity.class);
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // Login opens in a new, cleared task, so back cannot return to signed-in screens.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // After logout the baby id reads as an empty string.
        assertEquals("", session.getBid());
    }
}
