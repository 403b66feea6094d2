/*
 * Registers one provider entry so that looking up the key "com.alvetro.common.router.ShareService"
 * in the providers map gives ShareServiceImpl as a PROVIDER route at "/share/invite_friends".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alvetro.share.arouter.ShareServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$libshare implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is the interface name, not the path, and a later put with the same key replaces this
    // entry.
    providers.put("com.alvetro.common.router.ShareService", RouteMeta.build(RouteType.PROVIDER, ShareServiceImpl.class, "/share/invite_friends", "share", null, -1, -2147483648));
  }
}
