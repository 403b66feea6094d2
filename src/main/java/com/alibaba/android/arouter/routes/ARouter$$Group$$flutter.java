/*
 * Adds two activity routes in the flutter group, and each declares the single parameter
 * key_flutter_url, so both screens take the same URL argument.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bravomex.flutter.FlutterMainLandScapeActivity;
import com.bravomex.flutter.FlutterMainNewActivity;

import java.util.Map;

public class ARouter$$Group$$flutter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each entry builds its own parameter map, so editing one route's parameters leaves the
    // other's alone; both give key_flutter_url type code 8.
    atlas.put("/flutter/landscape_parent", RouteMeta.build(RouteType.ACTIVITY, FlutterMainLandScapeActivity.class, "/flutter/landscape_parent", "flutter", new java.util.HashMap<String, Integer>(){{put("key_flutter_url", 8); }}, -1, -2147483648));
    atlas.put("/flutter/parent", RouteMeta.build(RouteType.ACTIVITY, FlutterMainNewActivity.class, "/flutter/parent", "flutter", new java.util.HashMap<String, Integer>(){{put("key_flutter_url", 8); }}, -1, -2147483648));
  }
}
