/*
 * Registers the share group's only route, invite_friends, as a PROVIDER backed by ShareServiceImpl
 * with no parameters, so despite its path it resolves to a service, not an activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvetro.share.arouter.ShareServiceImpl;

import java.util.Map;

public class ARouter$$Group$$share implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/share/invite_friends", RouteMeta.build(RouteType.PROVIDER, ShareServiceImpl.class, "/share/invite_friends", "share", null, -1, -2147483648));
  }
}
