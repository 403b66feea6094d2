/*
 * Binds the recommend register view layout, a RelativeLayout root that must contain a JButtonView
 * and two ImageViews. bind finds the three ids in order and throws a NullPointerException naming
 * the first missing one. Otherwise it returns a binding that keeps only the root.
 */
package com.alvetro.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alvetro.study.R;
import com.bravomex.widget.button.JButtonView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class StudyRecommendRegisterViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The button and both icons are passed in but not stored, so code using them must find them
   * again from getRoot().
   */
  public StudyRecommendRegisterViewBinding(@NonNull RelativeLayout rootView,
      @NonNull JButtonView homeBtnGoToRegister, @NonNull ImageView ivHomeToastIconAlert,
      @NonNull ImageView ivHomeToastIconLose) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyRecommendRegisterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyRecommendRegisterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so parent supplies layout params without attaching;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.study_recommend_register_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyRecommendRegisterViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if home_btn_go_to_register is found but iv_home_toast_icon_alert is not, id equals
    // R.id.iv_home_toast_icon_alert at the break and the third lookup is skipped.
    missingId: {
      id = R.id.home_btn_go_to_register;
      JButtonView homeBtnGoToRegister = rootView.findViewById(id);
      if (homeBtnGoToRegister == null) {
        break missingId;
      }

      id = R.id.iv_home_toast_icon_alert;
      ImageView ivHomeToastIconAlert = rootView.findViewById(id);
      if (ivHomeToastIconAlert == null) {
        break missingId;
      }

      id = R.id.iv_home_toast_icon_lose;
      ImageView ivHomeToastIconLose = rootView.findViewById(id);
      if (ivHomeToastIconLose == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root throws
      // ClassCastException.
      return new StudyRecommendRegisterViewBinding((RelativeLayout) rootView, homeBtnGoToRegister,
          ivHomeToastIconAlert, ivHomeToastIconLose);
    }
    // Only reached after a break, so id is the one whose lookup returned null, turned into its
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
