/*
 * Binds the study receive VIP dialog layout: a ConstraintLayout root holding two spaces, a
 * container, a Flow helper, text views, a background and a close image, a Banner and a
 * RectangleIndicator. bind checks for twelve child ids in a fixed order and throws a
 * NullPointerException naming the first missing one. On success the binding exposes the root and
 * seven views: the click_receive text, background, close icon, indicator, description, title and
 * banner. The spaces, container, Flow and hint text must exist but are not kept.
 */
package com.alvetro.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvetro.study.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class StudyReceiveVipDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView clickReceive;

  @NonNull
  public final ImageFilterView ivStudyVipReceiveBg;

  @NonNull
  public final ImageView ivStudyVipReceiveClose;

  @NonNull
  public final RectangleIndicator rlIndicator;

  @NonNull
  public final TextView tvStudyVipReceiveDes;

  @NonNull
  public final TextView tvStudyVipReceiveTitle;

  @NonNull
  public final Banner viewPager;

  /**
   * Argument order matches the call in bind; bottomSpace, flContainer, flow, hint and topSpace are
   * accepted but not assigned, so they can only be reached again through getRoot().
   */
  public StudyReceiveVipDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSpace,
      @NonNull TextView clickReceive, @NonNull FrameLayout flContainer, @NonNull Flow flow,
      @NonNull TextView hint, @NonNull ImageFilterView ivStudyVipReceiveBg,
      @NonNull ImageView ivStudyVipReceiveClose, @NonNull RectangleIndicator rlIndicator,
      @NonNull Space topSpace, @NonNull TextView tvStudyVipReceiveDes,
      @NonNull TextView tvStudyVipReceiveTitle, @NonNull Banner viewPager) {
    this.rootView = rootView;
    this.clickReceive = clickReceive;
    this.ivStudyVipReceiveBg = ivStudyVipReceiveBg;
    this.ivStudyVipReceiveClose = ivStudyVipReceiveClose;
    this.rlIndicator = rlIndicator;
    this.tvStudyVipReceiveDes = tvStudyVipReceiveDes;
    this.tvStudyVipReceiveTitle = tvStudyVipReceiveTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyReceiveVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyReceiveVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent supplies layout params; attachToParent true requires a
    // non-null parent for the explicit addView.
    View root = inflater.inflate(R.layout.study_receive_vip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyReceiveVipDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in alphabetical order of ids, and each sets id first. For example, a missing
    // hint leaves id equal to R.id.hint and skips the seven lookups after it.
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = rootView.findViewById(id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.click_receive;
      TextView clickReceive = rootView.findViewById(id);
      if (clickReceive == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.flow;
      // Flow is a ConstraintLayout helper that is itself a View, so findViewById finds it like the
      // other children.
      Flow flow = rootView.findViewById(id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iv_study_vip_receive_bg;
      ImageFilterView ivStudyVipReceiveBg = rootView.findViewById(id);
      if (ivStudyVipReceiveBg == null) {
        break missingId;
      }

      id = R.id.iv_study_vip_receive_close;
      ImageView ivStudyVipReceiveClose = rootView.findViewById(id);
      if (ivStudyVipReceiveClose == null) {
        break missingId;
      }

      id = R.id.rl_indicator;
      RectangleIndicator rlIndicator = rootView.findViewById(id);
      if (rlIndicator == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tv_study_vip_receive_des;
      TextView tvStudyVipReceiveDes = rootView.findViewById(id);
      if (tvStudyVipReceiveDes == null) {
        break missingId;
      }

      id = R.id.tv_study_vip_receive_title;
      TextView tvStudyVipReceiveTitle = rootView.findViewById(id);
      if (tvStudyVipReceiveTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      Banner viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only with all twelve views found; the cast assumes the layout root is a
      // ConstraintLayout, otherwise ClassCastException.
      return new StudyReceiveVipDialogBinding((ConstraintLayout) rootView, bottomSpace, clickReceive,
          flContainer, flow, hint, ivStudyVipReceiveBg, ivStudyVipReceiveClose, rlIndicator,
          topSpace, tvStudyVipReceiveDes, tvStudyVipReceiveTitle, viewPager);
    }
    // getResourceName converts the id left by the break into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
