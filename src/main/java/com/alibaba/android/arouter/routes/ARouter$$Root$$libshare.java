/*
 * Adds the route group name "share" to the roots map, pointing at ARouter$$Group$$share, the class
 * whose loadInto supplies that group's routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$libshare implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // A later put with the key "share" would replace this mapping.
    routes.put("share", ARouter$$Group$$share.class);
  }
}
