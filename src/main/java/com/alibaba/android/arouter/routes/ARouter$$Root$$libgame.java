/*
 * Adds the route group name "game" to the roots map, pointing at ARouter$$Group$$game, the class
 * whose loadInto supplies that group's routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$libgame implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // A later put with the key "game" would replace this mapping.
    routes.put("game", ARouter$$Group$$game.class);
  }
}
