/*
 * Indexes StudyServiceImpl under the IStudyService interface name, reusing the
 * /study/study_service path and study group, so the provider is reachable by type as well as by
 * path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.bravomex.lessondetail2.router.StudyServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$liblessondetail2 implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alvetro.common.router.IStudyService", RouteMeta.build(RouteType.PROVIDER, StudyServiceImpl.class, "/study/study_service", "study", null, -1, -2147483648));
  }
}
