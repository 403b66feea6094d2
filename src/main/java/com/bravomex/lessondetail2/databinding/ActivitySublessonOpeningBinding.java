/*
 * Wraps the inflated activity_sublesson_opening layout, whose FrameLayout root is the only view it
 * binds. inflate builds the view tree and passes it to bind, which rejects null, casts the root
 * and builds the binding, and getRoot returns that root.
 */
package com.bravomex.lessondetail2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.bravomex.lessondetail2.R;

public final class ActivitySublessonOpeningBinding implements ViewBinding {
  public final FrameLayout rootView;

  public ActivitySublessonOpeningBinding(FrameLayout rootView, FrameLayout container) {
    this.rootView = rootView;
  }

  public static ActivitySublessonOpeningBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is cast again as the container argument, so no child lookup by id is done
    // here.
    FrameLayout container = (FrameLayout) rootView;

    return new ActivitySublessonOpeningBinding((FrameLayout) rootView, container);
  }

  public static ActivitySublessonOpeningBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySublessonOpeningBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sublesson_opening, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
