/*
 * Base activity for view-binding screens that requires subclasses to return an int from
 * fragGroupId, while state saving simply delegates to the parent.
 */
package com.alvetro.base.view;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import java.util.HashMap;

public abstract class AbstractBaseFragActivity<VB extends ViewBinding> extends AbstractBaseActivity<VB> {

    public AbstractBaseFragActivity() {
        new HashMap<>();
    }

    public abstract int fragGroupId();


    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
