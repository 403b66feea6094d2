/*
 * Inflates and binds the preparation layout for native game resources, and exposes its root view
 * plus the progress header and footer views. Both inflate overloads inflate the layout and pass
 * the result to bind. bind looks up seventeen required children by id, in a fixed order, and
 * throws a NullPointerException naming the first one it cannot find. The constructor receives all
 * seventeen but keeps only the root and the two progress views as fields, so the other lookups act
 * only as a check that the layout contains them.
 */
package com.alvetro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alvetro.common.R;
import com.alvetro.niuwa.common.widget.boldfont.BoldTextView;
import com.liulishuo.magicprogresswidget.MagicProgressBar;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class ViewPrepareNatieveGameResBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View progressFooter;

  @NonNull
  public final View progressHeader;

  /**
   * Only rootView, progressFooter and progressHeader are assigned here; every other argument is
   * accepted and then dropped.
   */
  public ViewPrepareNatieveGameResBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animBalloon, @NonNull LottieAnimationView animBear,
      @NonNull LottieAnimationView animGua, @NonNull ImageView btnPause,
      @NonNull CircularProgressBar circularProgressbar, @NonNull LinearLayout contentContainer,
      @NonNull RelativeLayout downloadDefaultUiContainer,
      @NonNull RelativeLayout gameDownloadContainer, @NonNull ImageView iconApng,
      @NonNull ImageView iconBall, @NonNull TextView loadingTxt,
      @NonNull MagicProgressBar magicProgress, @NonNull ImageView playBtn,
      @NonNull View progressFooter, @NonNull View progressHeader, @NonNull TextView textDesc,
      @NonNull BoldTextView tips) {
    this.rootView = rootView;
    this.progressFooter = progressFooter;
    this.progressHeader = progressHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrepareNatieveGameResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrepareNatieveGameResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the parent only supplies LayoutParams and the call
    // returns the layout's own root, which is what bind needs; with true it would return the
    // parent instead.
    View root = inflater.inflate(R.layout.view_prepare_natieve_game_res, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrepareNatieveGameResBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
      id = R.id.anim_balloon;
      LottieAnimationView animBalloon = rootView.findViewById(id);
      if (animBalloon == null) {
        break missingId;
      }

      id = R.id.anim_bear;
      LottieAnimationView animBear = rootView.findViewById(id);
      if (animBear == null) {
        break missingId;
      }

      id = R.id.anim_gua;
      LottieAnimationView animGua = rootView.findViewById(id);
      if (animGua == null) {
        break missingId;
      }

      id = R.id.btn_pause;
      ImageView btnPause = rootView.findViewById(id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.circular_progressbar;
      CircularProgressBar circularProgressbar = rootView.findViewById(id);
      if (circularProgressbar == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.download_default_ui_container;
      RelativeLayout downloadDefaultUiContainer = rootView.findViewById(id);
      if (downloadDefaultUiContainer == null) {
        break missingId;
      }

      id = R.id.game_download_container;
      RelativeLayout gameDownloadContainer = rootView.findViewById(id);
      if (gameDownloadContainer == null) {
        break missingId;
      }

      id = R.id.icon_apng;
      ImageView iconApng = rootView.findViewById(id);
      if (iconApng == null) {
        break missingId;
      }

      id = R.id.icon_ball;
      ImageView iconBall = rootView.findViewById(id);
      if (iconBall == null) {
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

      id = R.id.play_btn;
      ImageView playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.progress_footer;
      View progressFooter = rootView.findViewById(id);
      if (progressFooter == null) {
        break missingId;
      }

      id = R.id.progress_header;
      View progressHeader = rootView.findViewById(id);
      if (progressHeader == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = rootView.findViewById(id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.tips;
      BoldTextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // This point is reached only when all seventeen lookups return non-null.
      return new ViewPrepareNatieveGameResBinding((RelativeLayout) rootView, animBalloon, animBear,
          animGua, btnPause, circularProgressbar, contentContainer, downloadDefaultUiContainer,
          gameDownloadContainer, iconApng, iconBall, loadingTxt, magicProgress, playBtn,
          progressFooter, progressHeader, textDesc, tips);
    }
    // Converts the numeric id into its full resource name in the form package:type/entry, so the
    // exception text shows a readable view name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
