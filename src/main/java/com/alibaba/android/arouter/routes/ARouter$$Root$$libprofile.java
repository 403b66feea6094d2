/*
 * Adds the route group name "profile" to the roots map, pointing at ARouter$$Group$$profile, the
 * class whose loadInto supplies that group's routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$libprofile implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // A later put with the key "profile" would replace this mapping.
    routes.put("profile", ARouter$$Group$$profile.class);
  }
}
