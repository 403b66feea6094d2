/*
 * Indexes ProfileServiceImpl by the ProfileService interface name and points to the
 * /profile/profile_service route in the profile group, so the provider can be found by its
 * interface type.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alvetro.profile.arouter.ProfileServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$libprofile implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alvetro.common.router.ProfileService", RouteMeta.build(RouteType.PROVIDER, ProfileServiceImpl.class, "/profile/profile_service", "profile", null, -1, -2147483648));
  }
}
