/*
 * Title-bar activity base that injects ARouter route parameters after creation and turns off the
 * title bar by returning false.
 */
package com.alvetro.common.view;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;

public abstract class RouterBaseActivity<VB extends ViewBinding> extends AbstractTitleBaseActivity<VB> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate so that the parent's setup completes first.
        ARouter.getInstance().inject(this);
    }

    @Override
    public boolean needTitleBar() {
        return false;
    }
}
