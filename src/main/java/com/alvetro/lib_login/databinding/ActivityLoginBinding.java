/*
 * Builds a binding for the activity_login layout, whose root is a FrameLayout. inflate creates the
 * tree, bind checks and wraps it, and getRoot exposes it.
 */
package com.alvetro.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alvetro.lib_login.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityLoginBinding implements ViewBinding {
  public final FrameLayout rootView;

  public ActivityLoginBinding(FrameLayout rootView, FrameLayout frameLayout) {
    this.rootView = rootView;
  }

  
  public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is left unattached,
    // so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  
  public static ActivityLoginBinding bind(View rootView) {
    
    // The explicit check makes a null root fail here, with the message "rootView", instead of
    // being stored and failing on first use.
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }
    return new ActivityLoginBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }

  @Override
  
  public FrameLayout getRoot() {
    return rootView;
  }

}
