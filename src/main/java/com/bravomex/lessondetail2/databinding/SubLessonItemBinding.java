/*
 * Binds the sub_lesson_item layout, a FrameLayout root that must contain twelve views with the ids
 * checked in bind. bind looks them up one by one, in the same order as the constructor's
 * parameters, and builds the binding only after all twelve are found. At the first absent id it
 * leaves the labeled block and throws a NullPointerException carrying that id's resource name.
 * Both inflate overloads produce a fresh view tree and hand it to bind, and getRoot returns the
 * FrameLayout root.
 */
package com.bravomex.lessondetail2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravomex.lessondetail2.R;
import com.bravomex.widget.button.JButtonView;

public final class SubLessonItemBinding implements ViewBinding {
  public final FrameLayout rootView;

  public SubLessonItemBinding(FrameLayout rootView, ConstraintLayout subLessonBottomContainer,
      ConstraintLayout subLessonContainer, ConstraintLayout subLessonContainerBoard,
      ImageView subLessonCover, ImageView subLessonCurrentGuaIv, JButtonView subLessonGo,
      ImageView subLessonIcon, ImageView subLessonLock, LinearLayout subLessonStar,
      TextView subLessonSubTitle, TextView subLessonTitle, ConstraintLayout subLessonTopContainer) {
    this.rootView = rootView;
  }

  public static SubLessonItemBinding bind(View rootView) {
    // @formatter:off
    int id;
    // Lookups stop at the first failure, so only one missing id is reported per call; e.g. if
    // sub_lesson_cover and sub_lesson_lock are both absent, the message names sub_lesson_cover,
    // which is checked fourth.
    missingId: {
      id = R.id.sub_lesson_bottom_container;
      ConstraintLayout subLessonBottomContainer = rootView.findViewById(id);
      if (subLessonBottomContainer == null) {
        break missingId;
      }

      id = R.id.sub_lesson_container;
      ConstraintLayout subLessonContainer = rootView.findViewById(id);
      if (subLessonContainer == null) {
        break missingId;
      }

      id = R.id.sub_lesson_container_board;
      ConstraintLayout subLessonContainerBoard = rootView.findViewById(id);
      if (subLessonContainerBoard == null) {
        break missingId;
      }

      id = R.id.sub_lesson_cover;
      ImageView subLessonCover = rootView.findViewById(id);
      if (subLessonCover == null) {
        break missingId;
      }

      id = R.id.sub_lesson_current_gua_iv;
      ImageView subLessonCurrentGuaIv = rootView.findViewById(id);
      if (subLessonCurrentGuaIv == null) {
        break missingId;
      }

      id = R.id.sub_lesson_go;
      JButtonView subLessonGo = rootView.findViewById(id);
      if (subLessonGo == null) {
        break missingId;
      }

      id = R.id.sub_lesson_icon;
      ImageView subLessonIcon = rootView.findViewById(id);
      if (subLessonIcon == null) {
        break missingId;
      }

      id = R.id.sub_lesson_lock;
      ImageView subLessonLock = rootView.findViewById(id);
      if (subLessonLock == null) {
        break missingId;
      }

      id = R.id.sub_lesson_star;
      // This id is bound as a LinearLayout rather than an image or text view; if the layout puts
      // another view type under sub_lesson_star, the assignment throws a ClassCastException.
      LinearLayout subLessonStar = rootView.findViewById(id);
      if (subLessonStar == null) {
        break missingId;
      }

      id = R.id.sub_lesson_sub_title;
      TextView subLessonSubTitle = rootView.findViewById(id);
      if (subLessonSubTitle == null) {
        break missingId;
      }

      id = R.id.sub_lesson_title;
      TextView subLessonTitle = rootView.findViewById(id);
      if (subLessonTitle == null) {
        break missingId;
      }

      id = R.id.sub_lesson_top_container;
      ConstraintLayout subLessonTopContainer = rootView.findViewById(id);
      if (subLessonTopContainer == null) {
        break missingId;
      }

      return new SubLessonItemBinding((FrameLayout) rootView, subLessonBottomContainer,
          subLessonContainer, subLessonContainerBoard, subLessonCover, subLessonCurrentGuaIv,
          subLessonGo, subLessonIcon, subLessonLock, subLessonStar, subLessonSubTitle,
          subLessonTitle, subLessonTopContainer);
    }
    // Converts the failing id to its package:type/entry resource name so the exception message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    // @formatter:on
  }

  public static SubLessonItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SubLessonItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item's own root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.sub_lesson_item, parent, false);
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
