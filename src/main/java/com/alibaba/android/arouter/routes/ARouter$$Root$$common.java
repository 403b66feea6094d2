/*
 * Maps the groups "flutter" and "web" to their loader classes. The "flutter" entry names the same
 * class that the libflutter root registers.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$common implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("flutter", ARouter$$Group$$flutter.class);
    routes.put("web", ARouter$$Group$$web.class);
  }
}
