/*
 * Login screen reached through the "/login/login" route. ARouter fills path and fromWhere from the
 * intent extras. onCreate shows a forced-logout dialog when fromWhere equals FROM_API_FAIL, and
 * adds LoginHomeFragment to R.id.container only on first creation. initActivityState makes the
 * status bar transparent with dark icons.
 */
package com.alvetro.login.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.alvetro.common.view.RouterBaseActivity;
import com.alvetro.lib_login.R;
import com.alvetro.lib_login.databinding.ActivityLoginBinding;

import app.dialog.DialogView;
import app.dialog.builder.DialogBuilder;

import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Route(path = "/login/login")
public final class LoginActivity extends RouterBaseActivity<ActivityLoginBinding> {
    /**
     * The fromWhere value that makes onCreate show the forced-logout dialog.
     */
    public static final int FROM_API_FAIL = 1;
    public static final Companion Companion = new Companion(null);
    
    @Autowired(name = "afterPath")
    public String path;
    
    @Autowired(name = "fromWhere")
    public Integer fromWhere = -1;
    
    // Closes the forced-logout popup when its button is tapped.
    public static final void dismissPopup(DialogView dialog) {
        dialog.dismiss();
    }
    
    public final void showForcedLogoutPopup() {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setContent(getString(R.string.client_popup_desc_forced_logout));
        builder.setTitle(getString(R.string.client_popup_title_forced_logout));
        builder.setPositiveButton(getString(R.string.client_popup_btn_forced_logout), dialog -> dismissPopup(dialog));
        // The dialog is made non-cancelable; its positive button closes it through dismissPopup.
        builder.setCancelable(false);
        builder.show();
    }
    
    @Override
    public void initActivityState() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.barEnable(true);
        // init applies the settings queued on the builder above, so it has to be called last.
        immersionBar.init();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Integer fromWhere = this.fromWhere;
        // fromWhere is a boxed Integer, so it is null-checked first. For example, 1 shows the
        // popup, while -1 or null does not.
        if (fromWhere != null && fromWhere.intValue() == FROM_API_FAIL) {
            showForcedLogoutPopup();
        }
        // After recreation the fragment manager restores the existing fragment, so the add runs
        // only when there is no saved state; otherwise a second LoginHomeFragment would be
        // stacked.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.container, new LoginHomeFragment());
            fragmentTransaction.commit();
        }
    }
    
    /**
     * Holds no state; the second constructor takes a marker argument and delegates to the
     * no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
