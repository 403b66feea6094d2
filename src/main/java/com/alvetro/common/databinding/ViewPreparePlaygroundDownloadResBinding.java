/*
 * Inflates and binds the playground download preparation layout; the only thing it exposes is the
 * ConstraintLayout root. inflate builds the layout and hands it to bind. bind finds six required
 * children by id, in order, and throws a NullPointerException naming the first one that is absent.
 * The constructor takes those six views but stores none of them.
 */
package com.alvetro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alvetro.common.R;
import com.liulishuo.magicprogresswidget.MagicProgressBar;

public final class ViewPreparePlaygroundDownloadResBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ViewPreparePlaygroundDownloadResBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animBgWind, @NonNull LottieAnimationView animCallingFinish,
      @NonNull LottieAnimationView animPlaygroundGua, @NonNull TextView loadingTxt,
      @NonNull MagicProgressBar magicProgress, @NonNull RelativeLayout rlMagicProgress) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreparePlaygroundDownloadResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreparePlaygroundDownloadResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams here; attaching is done separately below, so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.view_prepare_playground_download_res, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreparePlaygroundDownloadResBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      id = R.id.anim_bg_wind;
      LottieAnimationView animBgWind = rootView.findViewById(id);
      if (animBgWind == null) {
        break missingId;
      }

      id = R.id.anim_calling_finish;
      LottieAnimationView animCallingFinish = rootView.findViewById(id);
      if (animCallingFinish == null) {
        break missingId;
      }

      id = R.id.anim_playground_gua;
      LottieAnimationView animPlaygroundGua = rootView.findViewById(id);
      if (animPlaygroundGua == null) {
        break missingId;
      }

      id = R.id.loading_txt;
      TextView loadingTxt = rootView.findViewById(id);
      if (loadingTxt == null) {
        break missingId;
      }

      id = R.id.magicProgress;
      MagicProgressBar magicProgress = rootView.findViewById(id);
      if (magicProgress == null) {
        break missingId;
      }

      id = R.id.rl_magicProgress;
      RelativeLayout rlMagicProgress = rootView.findViewById(id);
      if (rlMagicProgress == null) {
        break missingId;
      }

      return new ViewPreparePlaygroundDownloadResBinding((ConstraintLayout) rootView, animBgWind,
          animCallingFinish, animPlaygroundGua, loadingTxt, magicProgress, rlMagicProgress);
    }
    // getResourceName turns the id into a name such as package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
