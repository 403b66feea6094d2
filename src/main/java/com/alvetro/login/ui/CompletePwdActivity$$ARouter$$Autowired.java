package com.alvetro.login.ui;

import com.alibaba.android.arouter.facade.template.ISyringe;

/** Fills CompletePwdActivity's @Autowired fields from its extras, as ARouter's processor would. */
public class CompletePwdActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    CompletePwdActivity substitute = (CompletePwdActivity)target;
    substitute.verifyAccountSource = substitute.getIntent().getExtras() == null ? substitute.verifyAccountSource : substitute.getIntent().getExtras().getString("verifyAccountSource", substitute.verifyAccountSource);
  }
}
