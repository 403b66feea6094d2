/*
 * Registers one welcome-group activity route, /welcome/welcome, for WelcomeActivity, with no
 * declared parameters and -1 and -2147483648 as the last two arguments.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvetro.welcome.WelcomeActivity;

import java.util.Map;

public class ARouter$$Group$$welcome implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/welcome/welcome", RouteMeta.build(RouteType.ACTIVITY, WelcomeActivity.class, "/welcome/welcome", "welcome", null, -1, -2147483648));
  }
}
