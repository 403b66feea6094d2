/*
 * Builds a binding for the activity_visitor_register layout, whose root is a FrameLayout. inflate
 * creates the tree, bind checks it for null and wraps it, and getRoot returns it.
 */
package com.alvetro.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alvetro.lib_login.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityVisitorRegisterBinding implements ViewBinding {
  public final FrameLayout rootView;

  public ActivityVisitorRegisterBinding(FrameLayout rootView, FrameLayout frameLayout) {
    this.rootView = rootView;
  }

  
  public static ActivityVisitorRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_visitor_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  public static ActivityVisitorRegisterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  
  public static ActivityVisitorRegisterBinding bind(View rootView) {
    
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }
    return new ActivityVisitorRegisterBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }

  /**
   * Returns the FrameLayout that bind received, which is the inflated layout root and not the
   * parent, even when inflate attached it to a parent.
   */
  @Override
  
  public FrameLayout getRoot() {
    return rootView;
  }

}
