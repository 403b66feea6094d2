/*
 * Builds a binding for the activity_change_email layout, whose root is a FrameLayout. inflate
 * creates the view tree and hands it to bind, which rejects a null root and wraps it, and getRoot
 * returns that root.
 */
package com.alvetro.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alvetro.lib_login.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityChangeEmailBinding implements ViewBinding {
  public final FrameLayout rootView;

  public ActivityChangeEmailBinding(FrameLayout rootView, FrameLayout frameLayout) {
    this.rootView = rootView;
  }

  
  public static ActivityChangeEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params, and
    // attaching separately means bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  public static ActivityChangeEmailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  
  public static ActivityChangeEmailBinding bind(View rootView) {
    
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }
    return new ActivityChangeEmailBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }

  @Override
  
  public FrameLayout getRoot() {
    return rootView;
  }

}
