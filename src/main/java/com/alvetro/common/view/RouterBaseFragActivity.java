/*
 * Fragment-activity base that injects ARouter route parameters into itself once the parent
 * onCreate has finished.
 */
package com.alvetro.common.view;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvetro.base.view.AbstractBaseFragActivity;

public abstract class RouterBaseFragActivity<VB extends ViewBinding> extends AbstractBaseFragActivity<VB> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked for ARouter injection are filled from the launching postcard at this
        // point.
        ARouter.getInstance().inject(this);
    }
}
