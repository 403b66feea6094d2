/*
 * Binds the fragment_lesson_detail layout, a ConstraintLayout root that must hold seven child
 * views with the ids checked in bind. bind looks each child up by id in a fixed order inside a
 * labeled block. The first one not found breaks out, and its resource name goes into a
 * NullPointerException. When all are found, the binding exposes the root, the baby report image
 * and the skip-course button as public fields, and every inflate call ends in bind.
 */
package com.bravomex.lessondetail2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alvetro.common.widget.SuperView;
import com.bravomex.lessondetail2.R;
import com.bravomex.widget.button.JButtonView;

public final class FragmentLessonDetailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView babyReportView;

  public final JButtonView skipCourseButton;

  public FragmentLessonDetailBinding(ConstraintLayout rootView, ImageView babyReport,
      LottieAnimationView guideHandLt, ImageView lessonBack, ImageView lessonBg,
      RecyclerView recycler, JButtonView skipCourse, SuperView svLessonDetailState) {
    this.rootView = rootView;
    this.babyReportView = babyReport;
    this.skipCourseButton = skipCourse;
  }

  public static FragmentLessonDetailBinding bind(View rootView) {
    // @formatter:off
    int id;
    // Lookups run in this order; if, say, baby_report is found but guide_hand_lt is not, the break
    // leaves id = R.id.guide_hand_lt and only that name is reported, even when later views are
    // also absent.
    missingId: {
      id = R.id.baby_report;
      ImageView babyReport = rootView.findViewById(id);
      if (babyReport == null) {
        break missingId;
      }

      id = R.id.guide_hand_lt;
      LottieAnimationView guideHandLt = rootView.findViewById(id);
      if (guideHandLt == null) {
        break missingId;
      }

      id = R.id.lesson_back;
      ImageView lessonBack = rootView.findViewById(id);
      if (lessonBack == null) {
        break missingId;
      }

      id = R.id.lesson_bg;
      ImageView lessonBg = rootView.findViewById(id);
      if (lessonBg == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.skip_course;
      JButtonView skipCourse = rootView.findViewById(id);
      if (skipCourse == null) {
        break missingId;
      }

      id = R.id.sv_lesson_detail_state;
      SuperView svLessonDetailState = rootView.findViewById(id);
      if (svLessonDetailState == null) {
        break missingId;
      }

      return new FragmentLessonDetailBinding((ConstraintLayout) rootView, babyReport, guideHandLt,
          lessonBack, lessonBg, recycler, skipCourse, svLessonDetailState);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    // @formatter:on
  }

  public static FragmentLessonDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLessonDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than parent; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.fragment_lesson_detail, parent, false);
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
