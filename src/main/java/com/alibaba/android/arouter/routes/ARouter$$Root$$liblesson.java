/*
 * Adds the route group name "lesson" to the roots map, pointing at ARouter$$Group$$lesson, the
 * class whose loadInto supplies that group's routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$liblesson implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // A later put with the key "lesson" would replace this mapping.
    routes.put("lesson", ARouter$$Group$$lesson.class);
  }
}
