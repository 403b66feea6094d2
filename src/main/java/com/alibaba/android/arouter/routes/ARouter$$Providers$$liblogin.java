/*
 * Indexes GetAccountServiceImpl by the name of the IGetAccountService interface, which sits in a
 * different package from the implementation. It uses the same path and group as the login group's
 * provider route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import com.alvetro.login.arouter.GetAccountServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$liblogin implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.bravomex.android.platform.arouter.api.IGetAccountService", RouteMeta.build(RouteType.PROVIDER, GetAccountServiceImpl.class, "/login/account_service", "login", null, -1, -2147483648));
  }
}
