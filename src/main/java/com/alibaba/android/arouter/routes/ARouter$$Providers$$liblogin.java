package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

public class ARouter$$Providers$$liblogin implements IProviderGroup {
  /**
   * This method registers nothing, and callers see the providers map exactly as they passed it.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
  }
}
