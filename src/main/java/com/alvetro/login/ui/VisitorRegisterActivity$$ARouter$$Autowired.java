package com.alvetro.login.ui;

import com.alibaba.android.arouter.facade.template.ISyringe;

/** Fills VisitorRegisterActivity's @Autowired fields from its extras, as ARouter's processor would. */
public class VisitorRegisterActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    VisitorRegisterActivity substitute = (VisitorRegisterActivity)target;
    substitute.registerSource = substitute.getIntent().getExtras() == null ? substitute.registerSource : substitute.getIntent().getExtras().getString("registerSource", substitute.registerSource);
  }
}
