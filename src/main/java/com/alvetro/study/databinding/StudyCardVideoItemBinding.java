/*
 * Binds the video card item: a FrameLayout root whose layout must contain a background image, a
 * round head image, a LinearLayout container, and title and subtitle text views. bind looks up
 * those five ids in order and throws a NullPointerException naming the first missing one.
 * Otherwise it builds a binding that keeps only the root. inflate just expands the layout and
 * delegates to bind.
 */
package com.alvetro.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvetro.common.widget.RoundImageView;
import com.alvetro.study.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class StudyCardVideoItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Receives all five children but assigns only the root, so the children serve as a presence
   * check and must be found again from getRoot() to be used.
   */
  public StudyCardVideoItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivVideoCardBg,
      @NonNull RoundImageView ivVideoHeadImg, @NonNull LinearLayout llVideoCardContainer,
      @NonNull TextView tvVideoSubTitle, @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCardVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCardVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent still supplies layout params, then attaches explicitly;
    // this needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.study_card_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCardVideoItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If, say, the background and head image are found but ll_video_card_container is not, id
    // holds that container's id at the break and the two text lookups never run.
    missingId: {
      id = R.id.iv_video_card_bg;
      ImageView ivVideoCardBg = rootView.findViewById(id);
      if (ivVideoCardBg == null) {
        break missingId;
      }

      id = R.id.iv_video_head_img;
      RoundImageView ivVideoHeadImg = rootView.findViewById(id);
      if (ivVideoHeadImg == null) {
        break missingId;
      }

      id = R.id.ll_video_card_container;
      LinearLayout llVideoCardContainer = rootView.findViewById(id);
      if (llVideoCardContainer == null) {
        break missingId;
      }

      id = R.id.tv_video_sub_title;
      TextView tvVideoSubTitle = rootView.findViewById(id);
      if (tvVideoSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The FrameLayout cast assumes the layout's top element type; a different root throws
      // ClassCastException.
      return new StudyCardVideoItemBinding((FrameLayout) rootView, ivVideoCardBg, ivVideoHeadImg,
          llVideoCardContainer, tvVideoSubTitle, tvVideoTitle);
    }
    // Only reached after a break, with id left at the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
