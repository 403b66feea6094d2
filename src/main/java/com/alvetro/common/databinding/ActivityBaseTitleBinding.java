/*
 * Gives typed access to the views of the activity_base_title layout: inflate builds the view tree
 * and passes it to bind, which finds each required child by id and wraps root and children in a
 * holder of final fields. A layout change that drops any of the five ids makes bind throw instead
 * of leaving a null field.
 */
package com.alvetro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvetro.common.R;

public final class ActivityBaseTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout flBaseContent;

  @NonNull
  public final ImageView ivBaseBack;

  @NonNull
  public final RelativeLayout rvBaseTitle;

  @NonNull
  public final TextView tvBaseRight;

  @NonNull
  public final TextView tvBaseTitle;

  public ActivityBaseTitleBinding(@NonNull RelativeLayout root, @NonNull FrameLayout flBaseContent,
      @NonNull ImageView ivBaseBack, @NonNull RelativeLayout rvBaseTitle,
      @NonNull TextView tvBaseRight, @NonNull TextView tvBaseTitle) {
    this.root = root;
    this.flBaseContent = flBaseContent;
    this.ivBaseBack = ivBaseBack;
    this.rvBaseTitle = rvBaseTitle;
    this.tvBaseRight = tvBaseRight;
    this.tvBaseTitle = tvBaseTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the new root instead of parent, while parent still
    // shapes its layout params; attaching is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_base_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the id being sought, so the message names
    // the first missing view in check order; if only iv_base_back is absent, id is
    // R.id.iv_base_back.
    missingId: {
      id = R.id.fl_base_content;
      FrameLayout flBaseContent = rootView.findViewById(id);
      if (flBaseContent == null) {
        break missingId;
      }

      id = R.id.iv_base_back;
      ImageView ivBaseBack = rootView.findViewById(id);
      if (ivBaseBack == null) {
        break missingId;
      }

      id = R.id.rv_base_title;
      RelativeLayout rvBaseTitle = rootView.findViewById(id);
      if (rvBaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_base_right;
      TextView tvBaseRight = rootView.findViewById(id);
      if (tvBaseRight == null) {
        break missingId;
      }

      id = R.id.tv_base_title;
      TextView tvBaseTitle = rootView.findViewById(id);
      if (tvBaseTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityBaseTitleBinding((RelativeLayout) rootView, flBaseContent, ivBaseBack,
          rvBaseTitle, tvBaseRight, tvBaseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
