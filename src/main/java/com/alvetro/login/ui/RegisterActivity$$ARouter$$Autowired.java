/*
 * Copies the register_type and register_email extras into RegisterActivity's fields.
 */
package com.alvetro.login.ui;

import com.alibaba.android.arouter.facade.template.ISyringe;

/** Fills RegisterActivity's @Autowired fields from its extras, as ARouter's processor would. */
public class RegisterActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    RegisterActivity substitute = (RegisterActivity)target;
    // With no register_type extra the field keeps its value, or becomes 0 if it was null, because
    // getIntExtra needs a primitive default.
    substitute.accountSource = substitute.getIntent().getIntExtra("register_type", substitute.accountSource == null ? 0 : substitute.accountSource);
    // A null extras bundle or a missing key leaves email unchanged.
    substitute.email = substitute.getIntent().getExtras() == null ? substitute.email : substitute.getIntent().getExtras().getString("register_email", substitute.email);
  }
}
