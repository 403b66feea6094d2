package com.alvetro.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvetro.intl.AppEnvironment;
import com.alvetro.profile.ui.BabyAddActivity;
import com.alvetro.profile.ui.EnterNewPwdActivity;
import com.alvetro.profile.ui.ParentManageBabyActivity;

import java.time.Duration;

import app.login.AccountManager;
import appserver.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** Part D, from App against the server replacement: the Me tab, the account screens' checks, the children list. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProfileFlowTest {
    private AppServer server;
    private Application app;

    @Before
    public void startApp() throws Exception {
        server = AppServer.start(0);
        AppEnvironment.pointAt(server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        AppEnvironment.signInNewParent("parent@example.com", "Mia", "2019-05");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static String toastText() {
        TextView msg = ShadowToast.getLatestToast().getView().findViewById(R.id.msg);
        return msg.getText().toString();
    }

    @Test
    public void meTabShowsTheCurrentChild() throws Exception {
        Fragment me = (Fragment) ARouter.getInstance().build("/profile/profile").navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        idle();

        TextView name = me.getView().findViewById(R.id.name_label);
        assertEquals("Mia", name.getText().toString());
        RecyclerView menu = me.getView().findViewById(R.id.profiles);
        assertTrue(menu.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aNewPasswordOutsideEightToSixteenCharactersIsRefused() throws Exception {
        EnterNewPwdActivity screen = Robolectric.buildActivity(EnterNewPwdActivity.class,
                new Intent(app, EnterNewPwdActivity.class).putExtra(EnterNewPwdActivity.OLD_PASSWORD, "whatever")).setup().get();
        screen.getBinding().password.setText("short77");
        screen.getBinding().confirmPassword.setText("short77");
        screen.getBinding().nextStep.findViewById(com.bravomex.widget.R.id.ll_button_view).performClick();
        idle();

        assertEquals(app.getString(R.string.useraccount_page_toast_password_length_incorrect), toastText());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void childrenListShowsTheServersChildAndAddingNeedsABirthday() throws Exception {
        ParentManageBabyActivity list = Robolectric.buildActivity(ParentManageBabyActivity.class).setup().get();
        idle();
        assertEquals(1, list.getBinding().babyRecycler.getAdapter().getItemCount());

        BabyAddActivity add = Robolectric.buildActivity(BabyAddActivity.class).setup().get();
        add.getBinding().edBabyName.setText("Leo");
        assertTrue(add.getBinding().btnAddBaby.isEnabled());
        add.getBinding().btnAddBaby.performClick();
        idle();
        assertEquals(app.getString(R.string.client_toast_item_filled), toastText());
        assertNotNull(AccountManager.getInstance().getAccount());
        assertFalse(add.isFinishing());
    }
}
