/*
 * Registers six profile-group routes (two activities, three fragments and one provider), and none
 * of them declares parameters. AccountFragment is imported from a different package than the other
 * profile classes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvetro.profile.arouter.ProfileServiceImpl;
import com.alvetro.profile.ui.AccountActivity;
import com.alvetro.profile.ui.EnterEmailCodeFragment;
import com.alvetro.profile.ui.ParentManageBabyActivity;
import com.alvetro.profile.ui.ProfileFragment;

import app.profile.AccountFragment;

import java.util.Map;

public class ARouter$$Group$$profile implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/profile/account", RouteMeta.build(RouteType.ACTIVITY, AccountActivity.class, "/profile/account", "profile", null, -1, -2147483648));
    // fragment_account and account are distinct keys, so the fragment and the activity both stay
    // in the map rather than one replacing the other.
    atlas.put("/profile/fragment_account", RouteMeta.build(RouteType.FRAGMENT, AccountFragment.class, "/profile/fragment_account", "profile", null, -1, -2147483648));
    atlas.put("/profile/fragment_enter_email_code", RouteMeta.build(RouteType.FRAGMENT, EnterEmailCodeFragment.class, "/profile/fragment_enter_email_code", "profile", null, -1, -2147483648));
    atlas.put("/profile/parent_manage", RouteMeta.build(RouteType.ACTIVITY, ParentManageBabyActivity.class, "/profile/parent_manage", "profile", null, -1, -2147483648));
    atlas.put("/profile/profile", RouteMeta.build(RouteType.FRAGMENT, ProfileFragment.class, "/profile/profile", "profile", null, -1, -2147483648));
    // The profile provider index registers the same class, path and group under an interface name,
    // so ProfileServiceImpl can be found by type as well as by path.
    atlas.put("/profile/profile_service", RouteMeta.build(RouteType.PROVIDER, ProfileServiceImpl.class, "/profile/profile_service", "profile", null, -1, -2147483648));
  }
}
