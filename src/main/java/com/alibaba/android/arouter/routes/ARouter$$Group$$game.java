/*
 * Registers two PROVIDER routes in the game group, so their targets are service implementations
 * found by path rather than screens.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bravomex.game.arouter.GameJsbServiceImpl;
import com.bravomex.game.arouter.PreDownloadServiceImpl;

import java.util.Map;

public class ARouter$$Group$$game implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The same paths and group appear again in the game provider index, keyed by interface name,
    // and editing only one side leaves the two lookups disagreeing.
    atlas.put("/game/game_jsb_service", RouteMeta.build(RouteType.PROVIDER, GameJsbServiceImpl.class, "/game/game_jsb_service", "game", null, -1, -2147483648));
    atlas.put("/game/pre_download_service", RouteMeta.build(RouteType.PROVIDER, PreDownloadServiceImpl.class, "/game/pre_download_service", "game", null, -1, -2147483648));
  }
}
