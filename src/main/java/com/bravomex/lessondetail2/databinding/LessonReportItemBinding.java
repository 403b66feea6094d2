/*
 * Binds the lesson_report_item layout, whose root is a FrameLayout. bind checks that eight child
 * views exist by id, in the order of the constructor's parameters, and throws a
 * NullPointerException naming the first absent one; otherwise it builds the binding. Both inflate
 * overloads create the view tree and pass it straight to bind, so a layout lacking any of these
 * ids cannot produce a binding.
 */
package com.bravomex.lessondetail2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravomex.lessondetail2.R;
import com.bravomex.widget.button.JButtonView;

public final class LessonReportItemBinding implements ViewBinding {
  public final FrameLayout rootView;

  public LessonReportItemBinding(FrameLayout rootView, ConstraintLayout lessonReportContainer,
      JButtonView lessonReportGo, ImageView lessonReportIcon, ImageView lessonReportIconShadow,
      ImageView lessonReportStar, TextView lessonReportStarDesc, TextView lessonReportSubTitle,
      TextView lessonReportTitle) {
    this.rootView = rootView;
  }

  public static LessonReportItemBinding bind(View rootView) {
    // @formatter:off
    int id;
    // The labeled block gives every missing view one exit: each failed lookup breaks to the code
    // after the block instead of repeating the throw. For example, if the first six views exist
    // and lesson_report_sub_title does not, the seventh check breaks with id =
    // R.id.lesson_report_sub_title.
    missingId: {
      id = R.id.lesson_report_container;
      ConstraintLayout lessonReportContainer = rootView.findViewById(id);
      if (lessonReportContainer == null) {
        break missingId;
      }

      id = R.id.lesson_report_go;
      JButtonView lessonReportGo = rootView.findViewById(id);
      if (lessonReportGo == null) {
        break missingId;
      }

      id = R.id.lesson_report_icon;
      ImageView lessonReportIcon = rootView.findViewById(id);
      if (lessonReportIcon == null) {
        break missingId;
      }

      id = R.id.lesson_report_icon_shadow;
      ImageView lessonReportIconShadow = rootView.findViewById(id);
      if (lessonReportIconShadow == null) {
        break missingId;
      }

      id = R.id.lesson_report_star;
      ImageView lessonReportStar = rootView.findViewById(id);
      if (lessonReportStar == null) {
        break missingId;
      }

      id = R.id.lesson_report_star_desc;
      TextView lessonReportStarDesc = rootView.findViewById(id);
      if (lessonReportStarDesc == null) {
        break missingId;
      }

      id = R.id.lesson_report_sub_title;
      TextView lessonReportSubTitle = rootView.findViewById(id);
      if (lessonReportSubTitle == null) {
        break missingId;
      }

      id = R.id.lesson_report_title;
      TextView lessonReportTitle = rootView.findViewById(id);
      if (lessonReportTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new LessonReportItemBinding((FrameLayout) rootView, lessonReportContainer,
          lessonReportGo, lessonReportIcon, lessonReportIconShadow, lessonReportStar,
          lessonReportStarDesc, lessonReportSubTitle, lessonReportTitle);
    }
    // The numeric id is turned into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    // @formatter:on
  }

  public static LessonReportItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LessonReportItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the item's own root; addView below attaches it only on
    // request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.lesson_report_item, parent, false);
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
