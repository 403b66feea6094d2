/*
 * Indexes two game services by the full name of the interface each one implements, so a caller
 * holding only the interface type can find the route meta. Each meta repeats the path and group
 * used in the game group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.bravomex.game.arouter.GameJsbServiceImpl;
import com.bravomex.game.arouter.PreDownloadServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$libgame implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is a plain string naming the interface, so if the interface is renamed, this key
    // still names the old one.
    providers.put("com.alvetro.common.router.GameJsbService", RouteMeta.build(RouteType.PROVIDER, GameJsbServiceImpl.class, "/game/game_jsb_service", "game", null, -1, -2147483648));
    providers.put("com.alvetro.common.router.PreDownloadService", RouteMeta.build(RouteType.PROVIDER, PreDownloadServiceImpl.class, "/game/pre_download_service", "game", null, -1, -2147483648));
  }
}
