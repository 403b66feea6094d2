/*
 * Registers the buy group's only route, an activity for BuyLessonActivity, and declares the two
 * named parameters it reads.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvetro.buy.BuyLessonActivity;

import java.util.Map;

public class ARouter$$Group$$buy implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace HashMap is an anonymous HashMap subclass that is built fresh on each call,
    // and both from and source carry type code 8.
    atlas.put("/buy/lesson", RouteMeta.build(RouteType.ACTIVITY, BuyLessonActivity.class, "/buy/lesson", "buy", new java.util.HashMap<String, Integer>(){{put("from", 8); put("source", 8); }}, -1, -2147483648));
  }
}
