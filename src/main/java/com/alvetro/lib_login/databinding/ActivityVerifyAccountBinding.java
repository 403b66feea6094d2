/*
 * Builds a binding for the activity_verify_account layout, whose root is a FrameLayout. inflate
 * creates the tree and forwards it to bind, and getRoot returns the wrapped root.
 */
package com.alvetro.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alvetro.lib_login.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityVerifyAccountBinding implements ViewBinding {
  public final FrameLayout rootView;

  public ActivityVerifyAccountBinding(FrameLayout rootView, FrameLayout frameLayout) {
    this.rootView = rootView;
  }

  
  public static ActivityVerifyAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verify_account, parent, false);
    // When attachToParent is true the parent must be non-null, or addView fails with a
    // NullPointerException; the root is added only after inflation finishes.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  public static ActivityVerifyAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  
  public static ActivityVerifyAccountBinding bind(View rootView) {
    
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }
    return new ActivityVerifyAccountBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }

  @Override
  
  public FrameLayout getRoot() {
    return rootView;
  }

}
