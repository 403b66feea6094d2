/*
 * Indexes RefreshPushTokenServiceImpl under the RefreshPushTokenService interface name, with the
 * same path, push group, -1 and -2147483648 used for its route in the push group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alvetro.push.arouter.RefreshPushTokenServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$libpush implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alvetro.common.router.RefreshPushTokenService", RouteMeta.build(RouteType.PROVIDER, RefreshPushTokenServiceImpl.class, "/push/refresh_push_token", "push", null, -1, -2147483648));
  }
}
