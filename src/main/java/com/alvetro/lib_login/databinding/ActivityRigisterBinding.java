/*
 * Builds a binding for the activity_rigister layout, whose root is a FrameLayout. inflate produces
 * the tree, bind wraps it, and getRoot returns it.
 */
package com.alvetro.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alvetro.lib_login.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityRigisterBinding implements ViewBinding {
  public final FrameLayout rootView;

  public ActivityRigisterBinding(FrameLayout rootView, FrameLayout frameLayout) {
    this.rootView = rootView;
  }

  
  public static ActivityRigisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rigister, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  public static ActivityRigisterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  
  public static ActivityRigisterBinding bind(View rootView) {
    
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }
    return new ActivityRigisterBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }

  @Override
  
  public FrameLayout getRoot() {
    return rootView;
  }

}
