/*
 * Adds two lesson-group activity routes, for the interactive lesson and video playback, and
 * neither declares parameters (null map).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alvetro.lesson.interact.InteractLessonActivity;
import com.alvetro.lesson.video.StudyVideoPlayActivity;

import java.util.Map;

public class ARouter$$Group$$lesson implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Put order does not matter for a map, but the keys must stay distinct, or a later put
    // replaces the earlier route.
    atlas.put("/lesson/interact_lesson", RouteMeta.build(RouteType.ACTIVITY, InteractLessonActivity.class, "/lesson/interact_lesson", "lesson", null, -1, -2147483648));
    atlas.put("/lesson/video", RouteMeta.build(RouteType.ACTIVITY, StudyVideoPlayActivity.class, "/lesson/video", "lesson", null, -1, -2147483648));
  }
}
