/*
 * Fills the caller's map with the login group: one PROVIDER route for the account service,
 * FRAGMENT routes for the sign-up and sign-in steps, and ACTIVITY routes. The provider and
 * fragment entries pass null for parameters, while each activity declares the extras it reads,
 * each with an integer type code. Every entry shares the group name login and the values -1 and
 * -2147483648. Every key equals its stored path except registerOrLogin, and all keys are distinct,
 * so each put adds a new route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvetro.login.ui.CompletePwdActivity;
import com.alvetro.login.ui.CreateAccountFragment;
import com.alvetro.login.ui.CreateBabyFragment;
import com.alvetro.login.ui.CreateBabyProfileFragment;
import com.alvetro.login.ui.CreatePasswordFragment;
import com.alvetro.login.ui.EditEmailFragment;
import com.alvetro.login.ui.EmailVerificationCodeFragment;
import com.alvetro.login.ui.LoginActivity;
import com.alvetro.login.ui.LoginEnterPasswordFragment;
import com.alvetro.login.ui.LoginFragment;
import com.alvetro.login.ui.RegisterActivity;
import com.alvetro.login.ui.VerifyAccountActivity;
import com.alvetro.login.ui.VerifyAccountCodeFragment;
import com.alvetro.login.ui.VisitorRegisterActivity;
import com.alvetro.login.arouter.GetAccountServiceImpl;

import app.login.ui.NotificationAccessFragment;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The login provider index points to this same class, path and group, so a change here must be
    // made there as well.
    atlas.put("/login/account_service", RouteMeta.build(RouteType.PROVIDER, GetAccountServiceImpl.class, "/login/account_service", "login", null, -1, -2147483648));
    // FRAGMENT routes resolve to fragment classes, and NotificationAccessFragment comes from a
    // different package than the other fragments but is registered in the same group.
    atlas.put("/login/create_account", RouteMeta.build(RouteType.FRAGMENT, CreateAccountFragment.class, "/login/create_account", "login", null, -1, -2147483648));
    atlas.put("/login/create_baby", RouteMeta.build(RouteType.FRAGMENT, CreateBabyFragment.class, "/login/create_baby", "login", null, -1, -2147483648));
    atlas.put("/login/create_baby_profile", RouteMeta.build(RouteType.FRAGMENT, CreateBabyProfileFragment.class, "/login/create_baby_profile", "login", null, -1, -2147483648));
    atlas.put("/login/create_password", RouteMeta.build(RouteType.FRAGMENT, CreatePasswordFragment.class, "/login/create_password", "login", null, -1, -2147483648));
    atlas.put("/login/edit_email", RouteMeta.build(RouteType.FRAGMENT, EditEmailFragment.class, "/login/edit_email", "login", null, -1, -2147483648));
    atlas.put("/login/enter_verification_code", RouteMeta.build(RouteType.FRAGMENT, EmailVerificationCodeFragment.class, "/login/enter_verification_code", "login", null, -1, -2147483648));
    // fromWhere is declared with type code 3 and afterPath with code 8, so the two parameters of
    // this route are declared as different kinds.
    atlas.put("/login/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/login", "login", new java.util.HashMap<String, Integer>(){{put("fromWhere", 3); put("afterPath", 8); }}, -1, -2147483648));
    atlas.put("/login/login_for_enter_email", RouteMeta.build(RouteType.FRAGMENT, LoginFragment.class, "/login/login_for_enter_email", "login", null, -1, -2147483648));
    atlas.put("/login/login_for_enter_password", RouteMeta.build(RouteType.FRAGMENT, LoginEnterPasswordFragment.class, "/login/login_for_enter_password", "login", null, -1, -2147483648));
    atlas.put("/login/notification_access", RouteMeta.build(RouteType.FRAGMENT, NotificationAccessFragment.class, "/login/notification_access", "login", null, -1, -2147483648));
    // The key keeps the capital O of registerOrLogin, but the stored path is all lower case,
    // "/login/registerorlogin". A Map lookup needs the exact mixed-case key, so renaming either
    // string changes which form matches.
    atlas.put("/login/registerOrLogin", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/login/registerorlogin", "login", new java.util.HashMap<String, Integer>(){{put("register_type", 3); put("register_email", 8); }}, -1, -2147483648));
    // verify_account and verify_complete_pwd declare the same single parameter,
    // verifyAccountSource with code 8, so both screens take the same source argument.
    atlas.put("/login/verify_account", RouteMeta.build(RouteType.ACTIVITY, VerifyAccountActivity.class, "/login/verify_account", "login", new java.util.HashMap<String, Integer>(){{put("verifyAccountSource", 8); }}, -1, -2147483648));
    atlas.put("/login/verify_account_code", RouteMeta.build(RouteType.FRAGMENT, VerifyAccountCodeFragment.class, "/login/verify_account_code", "login", null, -1, -2147483648));
    atlas.put("/login/verify_complete_pwd", RouteMeta.build(RouteType.ACTIVITY, CompletePwdActivity.class, "/login/verify_complete_pwd", "login", new java.util.HashMap<String, Integer>(){{put("verifyAccountSource", 8); }}, -1, -2147483648));
    // The visitor route names its single code-8 parameter registerSource, not verifyAccountSource.
    atlas.put("/login/visitor", RouteMeta.build(RouteType.ACTIVITY, VisitorRegisterActivity.class, "/login/visitor", "login", new java.util.HashMap<String, Integer>(){{put("registerSource", 8); }}, -1, -2147483648));
  }
}
