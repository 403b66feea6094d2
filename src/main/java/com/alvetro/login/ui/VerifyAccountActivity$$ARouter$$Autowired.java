/*
 * Copies the verifyAccountSource extra into VerifyAccountActivity's field.
 */
package com.alvetro.login.ui;

import com.alibaba.android.arouter.facade.template.ISyringe;

/** Fills VerifyAccountActivity's @Autowired fields from its extras, as ARouter's processor would. */
public class VerifyAccountActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    VerifyAccountActivity substitute = (VerifyAccountActivity)target;
    // With no extras bundle, or no such key, the field keeps the value it already held, which may
    // be null.
    substitute.verifyAccountSource = substitute.getIntent().getExtras() == null ? substitute.verifyAccountSource : substitute.getIntent().getExtras().getString("verifyAccountSource", substitute.verifyAccountSource);
  }
}
