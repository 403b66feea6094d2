/*
 * Inflates or binds view_prepare_gua_native_download_res, a FrameLayout holding a Lottie
 * anim_loading, a ConstraintLayout background_loading, a loading_txt text, a MagicProgressBar
 * magicProgress and a FrameLayout sublesson_head_frag_container. bind looks up these five in that
 * order and stops at the first one missing. The failure path turns the recorded ID into its
 * resource name and throws a NullPointerException. getRoot returns the outer FrameLayout.
 */
package com.alvetro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alvetro.common.R;
import com.liulishuo.magicprogresswidget.MagicProgressBar;

public final class ViewPrepareGuaNativeDownloadResBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ViewPrepareGuaNativeDownloadResBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animLoading, @NonNull ConstraintLayout backgroundLoading,
      @NonNull TextView loadingTxt, @NonNull MagicProgressBar magicProgress,
      @NonNull FrameLayout sublessonHeadFragContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrepareGuaNativeDownloadResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrepareGuaNativeDownloadResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.view_prepare_gua_native_download_res, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrepareGuaNativeDownloadResBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    missingId: {
      // Every step writes its ID to id before the lookup, and that value is what a break reports.
      id = R.id.anim_loading;
      LottieAnimationView animLoading = (LottieAnimationView) rootView.findViewById(id);
      if (animLoading == null) {
        break missingId;
      }

      id = R.id.background_loading;
      ConstraintLayout backgroundLoading = (ConstraintLayout) rootView.findViewById(id);
      if (backgroundLoading == null) {
        break missingId;
      }

      id = R.id.loading_txt;
      TextView loadingTxt = (TextView) rootView.findViewById(id);
      if (loadingTxt == null) {
        break missingId;
      }

      // The ID name magicProgress is camel case, unlike its neighbours; it must match the layout
      // exactly.
      id = R.id.magicProgress;
      MagicProgressBar magicProgress = (MagicProgressBar) rootView.findViewById(id);
      if (magicProgress == null) {
        break missingId;
      }

      id = R.id.sublesson_head_frag_container;
      // This FrameLayout child is separate from the FrameLayout root.
      FrameLayout sublessonHeadFragContainer = (FrameLayout) rootView.findViewById(id);
      if (sublessonHeadFragContainer == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; throws ClassCastException unless the root is
      // a FrameLayout.
      return new ViewPrepareGuaNativeDownloadResBinding((FrameLayout) rootView, animLoading,
          backgroundLoading, loadingTxt, magicProgress, sublessonHeadFragContainer);
    }
    // getResourceName renders the ID left in id as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
