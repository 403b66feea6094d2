/*
 * Wraps the study_activity_transition layout as a ViewBinding over its ConstraintLayout root and
 * no child views. inflate builds the tree, bind null-checks and casts the root, and getRoot
 * returns it.
 */
package com.bravomex.lessondetail2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravomex.lessondetail2.R;

public final class StudyActivityTransitionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public StudyActivityTransitionBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  public static StudyActivityTransitionBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StudyActivityTransitionBinding((ConstraintLayout) rootView);
  }

  public static StudyActivityTransitionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StudyActivityTransitionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself; attaching happens
    // afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.study_activity_transition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
