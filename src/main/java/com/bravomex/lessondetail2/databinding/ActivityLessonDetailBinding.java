/*
 * Wraps the inflated activity_lesson_detail layout, whose root is a FrameLayout, as a ViewBinding
 * with no child views. Both inflate overloads funnel into bind, which rejects a null root and
 * casts it, and getRoot hands that same root back.
 */
package com.bravomex.lessondetail2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.bravomex.lessondetail2.R;

public final class ActivityLessonDetailBinding implements ViewBinding {
  public final FrameLayout rootView;

  public ActivityLessonDetailBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  public static ActivityLessonDetailBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityLessonDetailBinding((FrameLayout) rootView);
  }

  public static ActivityLessonDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLessonDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent's layout params but
    // still return the layout's own root, which bind must be able to cast to FrameLayout.
    View root = inflater.inflate(R.layout.activity_lesson_detail, parent, false);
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
