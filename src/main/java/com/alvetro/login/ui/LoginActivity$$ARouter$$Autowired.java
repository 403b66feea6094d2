/*
 * ARouter injector that copies the "afterPath" string and "fromWhere" int extras from the
 * launching intent into a LoginActivity. When an extra is missing, the field keeps its current
 * value.
 */
package com.alvetro.login.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    // getExtras is checked for null first; when the bundle exists but has no "afterPath" key,
    // getString returns the current path as its default.
    substitute.path = substitute.getIntent().getExtras() == null ? substitute.path : substitute.getIntent().getExtras().getString("afterPath", substitute.path);
    // The current fromWhere value, -1 by default, is unboxed as the fallback, and the int result
    // is boxed back into the Integer field.
    substitute.fromWhere = substitute.getIntent().getIntExtra("fromWhere", substitute.fromWhere);
  }
}
