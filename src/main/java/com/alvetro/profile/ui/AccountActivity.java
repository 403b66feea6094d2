/*
 * Routed screen at /profile/account that hosts an AccountFragment in the container view, with a
 * transparent status bar, dark status icons and no base title bar.
 */
package com.alvetro.profile.ui;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.alvetro.common.view.RouterBaseActivity;
import com.alvetro.profile.R;
import com.alvetro.profile.databinding.ActivityAccountBinding;

import app.notch.NotchManager;
import app.profile.AccountFragment;

import kotlin.jvm.internal.Reflection;

@Route(path = "/profile/account")
public final class AccountActivity extends RouterBaseActivity<ActivityAccountBinding> {
   @Override
   public void initActivityState() {
      ImmersionBar bar = ImmersionBar.with(this);
      bar.transparentStatusBar();
      bar.statusBarDarkFont(true);
      bar.barEnable(true);
      bar.init();
   }

   @Override
   public boolean needTitleBar() {
      return false;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      NotchManager.getInstance().requestNotchOnAttach(this);
      // Adds the fragment only on a fresh start; after recreation the saved state already brings
      // back the earlier fragment.
      if (savedInstanceState == null) {
         AccountFragment fragment = new AccountFragment();
         int containerId = R.id.container;
         String simpleName = Reflection.getOrCreateKotlinClass(AccountFragment.class).getSimpleName();
         String tag = simpleName;
         // getSimpleName can return null, for example for anonymous classes, so the tag falls back
         // to an empty string.
         if (simpleName == null) {
            tag = "";
         }

         this.replaceFragment(fragment, containerId, tag, false);
      }

   }
}
