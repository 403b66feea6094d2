/*
 * Holds typed references to the study fragment screen: the root ConstraintLayout and ten child
 * views found by id, including the scroll view, the card container, two top layouts, the state
 * view, and the init texts and button. inflate expands fragment_study and hands the root to bind,
 * and bind can also be used on a view inflated elsewhere. bind looks up the ten ids in a fixed
 * order. It either builds the binding with every view present or throws a NullPointerException
 * naming the first missing id, so callers never get a partly filled binding.
 */
package com.alvetro.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvetro.common.widget.SuperView;
import com.alvetro.study.R;
import com.alvetro.study.home.view.MyScrollView;
import com.alvetro.study.home.view.RecommendRegisterView;
import com.bravomex.widget.button.JButtonView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentStudyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStudyHomeBackground;

  @NonNull
  public final LinearLayoutCompat llStudyCards;

  @NonNull
  public final RecommendRegisterView recommendRegisterView;

  @NonNull
  public final RelativeLayout rvStudyTop;

  @NonNull
  public final RelativeLayout rvStudyTopInit;

  @NonNull
  public final MyScrollView scrollStudy;

  @NonNull
  public final SuperView svStudyHomeState;

  @NonNull
  public final JButtonView tvStudyCurriculumInit;

  @NonNull
  public final TextView tvStudyInitHint;

  @NonNull
  public final TextView tvStudyInitTitle;

  public FragmentStudyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStudyHomeBackground, @NonNull LinearLayoutCompat llStudyCards,
      @NonNull RecommendRegisterView recommendRegisterView, @NonNull RelativeLayout rvStudyTop,
      @NonNull RelativeLayout rvStudyTopInit, @NonNull MyScrollView scrollStudy,
      @NonNull SuperView svStudyHomeState, @NonNull JButtonView tvStudyCurriculumInit,
      @NonNull TextView tvStudyInitHint, @NonNull TextView tvStudyInitTitle) {
    this.rootView = rootView;
    this.ivStudyHomeBackground = ivStudyHomeBackground;
    this.llStudyCards = llStudyCards;
    this.recommendRegisterView = recommendRegisterView;
    this.rvStudyTop = rvStudyTop;
    this.rvStudyTopInit = rvStudyTopInit;
    this.scrollStudy = scrollStudy;
    this.svStudyHomeState = svStudyHomeState;
    this.tvStudyCurriculumInit = tvStudyCurriculumInit;
    this.tvStudyInitHint = tvStudyInitHint;
    this.tvStudyInitTitle = tvStudyInitTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so layout params come from parent while attachment stays
    // explicit below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so whichever findViewById returns null leaves its own id
    // behind for the error, and every lookup after it is skipped.
    missingId: {
      id = R.id.iv_study_home_background;
      ImageView ivStudyHomeBackground = rootView.findViewById(id);
      if (ivStudyHomeBackground == null) {
        break missingId;
      }

      id = R.id.ll_study_cards;
      LinearLayoutCompat llStudyCards = rootView.findViewById(id);
      if (llStudyCards == null) {
        break missingId;
      }

      id = R.id.recommendRegisterView;
      RecommendRegisterView recommendRegisterView = rootView.findViewById(id);
      if (recommendRegisterView == null) {
        break missingId;
      }

      id = R.id.rv_study_top;
      RelativeLayout rvStudyTop = rootView.findViewById(id);
      if (rvStudyTop == null) {
        break missingId;
      }

      id = R.id.rv_study_top_init;
      RelativeLayout rvStudyTopInit = rootView.findViewById(id);
      if (rvStudyTopInit == null) {
        break missingId;
      }

      id = R.id.scroll_study;
      MyScrollView scrollStudy = rootView.findViewById(id);
      if (scrollStudy == null) {
        break missingId;
      }

      id = R.id.sv_study_home_state;
      SuperView svStudyHomeState = rootView.findViewById(id);
      if (svStudyHomeState == null) {
        break missingId;
      }

      id = R.id.tv_study_curriculum_init;
      JButtonView tvStudyCurriculumInit = rootView.findViewById(id);
      if (tvStudyCurriculumInit == null) {
        break missingId;
      }

      id = R.id.tv_study_init_hint;
      TextView tvStudyInitHint = rootView.findViewById(id);
      if (tvStudyInitHint == null) {
        break missingId;
      }

      id = R.id.tv_study_init_title;
      TextView tvStudyInitTitle = rootView.findViewById(id);
      if (tvStudyInitTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast assumes the layout's top
      // element is a ConstraintLayout, otherwise ClassCastException.
      return new FragmentStudyBinding((ConstraintLayout) rootView, ivStudyHomeBackground,
          llStudyCards, recommendRegisterView, rvStudyTop, rvStudyTopInit, scrollStudy,
          svStudyHomeState, tvStudyCurriculumInit, tvStudyInitHint, tvStudyInitTitle);
    }
    // getResourceName turns the int id into a readable name, such as one ending in
    // id/scroll_study, so the message points at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
