/*
 * Binds a progress layout from an already inflated view: bind checks that the view contains
 * progressBar and progress_bar_layout children and wraps it. There is no inflate method, and the
 * root is kept as a plain View, so any root type is accepted.
 */
package com.alvetro.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.alvetro.common.R;
import com.alvetro.niuwa.common.widget.circleprogressbar.CircleProgressBar;

public final class CommonProgressLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public CommonProgressLayoutBinding(@NonNull View rootView,
      @NonNull CircleProgressBar progressBar, @NonNull FrameLayout progressBarLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonProgressLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      CircleProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      FrameLayout progressBarLayout = rootView.findViewById(id);
      if (progressBarLayout == null) {
        break missingId;
      }

      return new CommonProgressLayoutBinding(rootView, progressBar, progressBarLayout);
    }
    // id holds whichever of the two ids was missing first; progressBar is checked before
    // progress_bar_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
