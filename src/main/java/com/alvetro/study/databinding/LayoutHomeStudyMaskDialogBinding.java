/*
 * Binds the home study mask dialog layout by checking, after inflating or receiving its root, that
 * thirteen child views exist. It exposes the root plus five of them: the mask container, two
 * JButtonViews and two BubbleViews. The other eight are four image views, one layout and three
 * text views; they must be present for binding to succeed but are not kept as fields. inflate only
 * produces the root, while bind does every lookup and throws a NullPointerException naming the
 * first missing id, so no partly built binding is returned.
 */
package com.alvetro.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvetro.study.R;
import com.bravomex.widget.BubbleView;
import com.bravomex.widget.button.JButtonView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LayoutHomeStudyMaskDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlStudyMaskContainer;

  @NonNull
  public final JButtonView studyBtnMaskCourseCard;

  @NonNull
  public final JButtonView tvStudyMaskCurriculumInit;

  @NonNull
  public final BubbleView viewHomeStudyMask1;

  @NonNull
  public final BubbleView viewHomeStudyMask2;

  /**
   * Parameter order must match the call in bind, which follows the alphabetical order of the ids;
   * only the root and five views are assigned.
   */
  public LayoutHomeStudyMaskDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView homeLessonMaskIcon, @NonNull ImageView homeLessonMaskIconShadow,
      @NonNull RelativeLayout rlHomeMaskHeadTitleUnit,
      @NonNull RelativeLayout rlStudyMaskContainer,
      @NonNull ImageView studyBgMaskCourseCard, @NonNull JButtonView studyBtnMaskCourseCard,
      @NonNull ImageView studyIconBtnMaskCourseCard,
      @NonNull TextView studyTvMaskLessonCourseCard, @NonNull TextView tvHomeMaskHeadTitleUnit,
      @NonNull TextView tvMaskEnTitle, @NonNull JButtonView tvStudyMaskCurriculumInit,
      @NonNull BubbleView viewHomeStudyMask1, @NonNull BubbleView viewHomeStudyMask2) {
    this.rootView = rootView;
    this.rlStudyMaskContainer = rlStudyMaskContainer;
    this.studyBtnMaskCourseCard = studyBtnMaskCourseCard;
    this.tvStudyMaskCurriculumInit = tvStudyMaskCurriculumInit;
    this.viewHomeStudyMask1 = viewHomeStudyMask1;
    this.viewHomeStudyMask2 = viewHomeStudyMask2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeStudyMaskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeStudyMaskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params still come from parent; the explicit addView
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_study_mask_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeStudyMaskDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup. If the first three lookups succeed and
    // rl_study_mask_container is absent, id still equals R.id.rl_study_mask_container at the
    // break, the nine later lookups are skipped, and the message names that id.
    missingId: {
      id = R.id.home_lesson_mask_icon;
      ImageView homeLessonMaskIcon = rootView.findViewById(id);
      if (homeLessonMaskIcon == null) {
        break missingId;
      }

      id = R.id.home_lesson_mask_icon_shadow;
      ImageView homeLessonMaskIconShadow = rootView.findViewById(id);
      if (homeLessonMaskIconShadow == null) {
        break missingId;
      }

      id = R.id.rl_home_mask_head_title_unit;
      RelativeLayout rlHomeMaskHeadTitleUnit = rootView.findViewById(id);
      if (rlHomeMaskHeadTitleUnit == null) {
        break missingId;
      }

      id = R.id.rl_study_mask_container;
      RelativeLayout rlStudyMaskContainer = rootView.findViewById(id);
      if (rlStudyMaskContainer == null) {
        break missingId;
      }

      id = R.id.study_bg_mask_course_card;
      ImageView studyBgMaskCourseCard = rootView.findViewById(id);
      if (studyBgMaskCourseCard == null) {
        break missingId;
      }

      id = R.id.study_btn_mask_course_card;
      JButtonView studyBtnMaskCourseCard = rootView.findViewById(id);
      if (studyBtnMaskCourseCard == null) {
        break missingId;
      }

      id = R.id.study_icon_btn_mask_course_card;
      ImageView studyIconBtnMaskCourseCard = rootView.findViewById(id);
      if (studyIconBtnMaskCourseCard == null) {
        break missingId;
      }

      id = R.id.study_tv_mask_lesson_course_card;
      TextView studyTvMaskLessonCourseCard = rootView.findViewById(id);
      if (studyTvMaskLessonCourseCard == null) {
        break missingId;
      }

      id = R.id.tv_home_mask_head_title_unit;
      TextView tvHomeMaskHeadTitleUnit = rootView.findViewById(id);
      if (tvHomeMaskHeadTitleUnit == null) {
        break missingId;
      }

      id = R.id.tv_mask_en_title;
      TextView tvMaskEnTitle = rootView.findViewById(id);
      if (tvMaskEnTitle == null) {
        break missingId;
      }

      id = R.id.tv_study_mask_curriculum_init;
      JButtonView tvStudyMaskCurriculumInit = rootView.findViewById(id);
      if (tvStudyMaskCurriculumInit == null) {
        break missingId;
      }

      id = R.id.view_home_study_mask1;
      BubbleView viewHomeStudyMask1 = rootView.findViewById(id);
      if (viewHomeStudyMask1 == null) {
        break missingId;
      }

      id = R.id.view_home_study_mask2;
      BubbleView viewHomeStudyMask2 = rootView.findViewById(id);
      if (viewHomeStudyMask2 == null) {
        break missingId;
      }

      // Reached only with all thirteen views found; the cast assumes the layout root is a
      // RelativeLayout, otherwise ClassCastException.
      return new LayoutHomeStudyMaskDialogBinding((RelativeLayout) rootView, homeLessonMaskIcon,
          homeLessonMaskIconShadow, rlHomeMaskHeadTitleUnit, rlStudyMaskContainer,
          studyBgMaskCourseCard, studyBtnMaskCourseCard, studyIconBtnMaskCourseCard,
          studyTvMaskLessonCourseCard, tvHomeMaskHeadTitleUnit, tvMaskEnTitle,
          tvStudyMaskCurriculumInit, viewHomeStudyMask1, viewHomeStudyMask2);
    }
    // Only reached after a break, so id is the one whose lookup returned null; getResourceName
    // gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
