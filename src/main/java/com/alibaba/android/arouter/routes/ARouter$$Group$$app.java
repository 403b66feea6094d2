/*
 * Puts three activity routes of the app group into the caller's map, each keyed by its path, with
 * no parameter map and with -1 and -2147483648 (Integer.MIN_VALUE) as the last two arguments.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvetro.intl.module.MainActivity;
import com.alvetro.intl.module.demo.DemoActivity;
import com.alvetro.intl.module.splash.SplashActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key and the third argument are the same string, so the path stored in the route
    // matches the key it is found under.
    atlas.put("/app/demo", RouteMeta.build(RouteType.ACTIVITY, DemoActivity.class, "/app/demo", "app", null, -1, -2147483648));
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", null, -1, -2147483648));
    atlas.put("/app/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/app/splash", "app", null, -1, -2147483648));
  }
}
