/*
 * Builds a binding for the activity_complete_pwd layout, whose root is a FrameLayout. Either
 * inflate overload creates the tree and passes it to bind, and getRoot then hands back the stored
 * root.
 */
package com.alvetro.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alvetro.lib_login.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityCompletePwdBinding implements ViewBinding {
  public final FrameLayout rootView;

  public ActivityCompletePwdBinding(FrameLayout rootView, FrameLayout frameLayout) {
    this.rootView = rootView;
  }

  
  public static ActivityCompletePwdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_complete_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  public static ActivityCompletePwdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  
  public static ActivityCompletePwdBinding bind(View rootView) {
    
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException when the root is not a FrameLayout, and the same view
    // fills both constructor arguments, so the binding refers to no other view.
    return new ActivityCompletePwdBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }

  @Override
  
  public FrameLayout getRoot() {
    return rootView;
  }

}
