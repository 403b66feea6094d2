/*
 * Registers one web-group activity route for InternalWebActivity that declares key_url and
 * key_title, both with code 8.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvetro.niuwa.module.webview.InternalWebActivity;

import java.util.Map;

public class ARouter$$Group$$web implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the capital W of internalWeb while the stored path is lower case, so a Map
    // lookup needs the exact key.
    atlas.put("/web/internalWeb", RouteMeta.build(RouteType.ACTIVITY, InternalWebActivity.class, "/web/internalweb", "web", new java.util.HashMap<String, Integer>(){{put("key_url", 8); put("key_title", 8); }}, -1, -2147483648));
  }
}
