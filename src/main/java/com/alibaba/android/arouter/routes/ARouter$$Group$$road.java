/*
 * Adds the road group's single activity route for RoadMapActivity, which declares three parameters
 * (level, subject and where), all with type code 8, in a freshly built HashMap.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bravomex.road.RoadMapActivity;

import java.util.Map;

public class ARouter$$Group$$road implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/road/map", RouteMeta.build(RouteType.ACTIVITY, RoadMapActivity.class, "/road/map", "road", new java.util.HashMap<String, Integer>(){{put("level", 8); put("subject", 8); put("where", 8); }}, -1, -2147483648));
  }
}
