/*
 * Registers one PROVIDER route, refresh_push_token in the push group, backed by
 * RefreshPushTokenServiceImpl, and the push provider index repeats the same meta under an
 * interface-name key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvetro.push.arouter.RefreshPushTokenServiceImpl;

import java.util.Map;

public class ARouter$$Group$$push implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/push/refresh_push_token", RouteMeta.build(RouteType.PROVIDER, RefreshPushTokenServiceImpl.class, "/push/refresh_push_token", "push", null, -1, -2147483648));
  }
}
