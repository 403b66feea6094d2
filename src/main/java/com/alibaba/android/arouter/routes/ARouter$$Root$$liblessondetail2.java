/*
 * Adds the group name "study" to the roots map, pointing at ARouter$$Group$$study, so paths in
 * group "study" resolve through that class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$liblessondetail2 implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The key is "study", not a name that matches this class's own suffix.
    routes.put("study", ARouter$$Group$$study.class);
  }
}
