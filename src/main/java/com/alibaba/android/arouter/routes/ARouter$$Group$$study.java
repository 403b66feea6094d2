/*
 * Adds the study group's lesson detail activity, which declares nextId and id (both code 8), and
 * the study service provider. The detail path has three segments, /study/lesson/detail, yet its
 * group is still study, taken from the first segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bravomex.lessondetail2.FixRoadLessonDetailActivity;
import com.bravomex.lessondetail2.router.StudyServiceImpl;

import java.util.Map;

public class ARouter$$Group$$study implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/study/lesson/detail", RouteMeta.build(RouteType.ACTIVITY, FixRoadLessonDetailActivity.class, "/study/lesson/detail", "study", new java.util.HashMap<String, Integer>(){{put("nextId", 8); put("id", 8); }}, -1, -2147483648));
    // The lessondetail2 provider index also lists StudyServiceImpl by interface name, with this
    // same path and group.
    atlas.put("/study/study_service", RouteMeta.build(RouteType.PROVIDER, StudyServiceImpl.class, "/study/study_service", "study", null, -1, -2147483648));
  }
}
