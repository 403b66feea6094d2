/*
 * Inflates and binds the preparation layout for super resources, and exposes only its
 * RelativeLayout root. The inflate overloads build the layout and call bind. bind checks nine
 * required children by id, in a fixed order, starting with circular_progressbar and ending with
 * text_desc. It throws a NullPointerException naming the first one missing, or passes all nine to
 * a constructor that keeps none of them.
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

import com.alvetro.common.R;
import com.alvetro.niuwa.common.widget.RoundProgressBar;
import com.liulishuo.magicprogresswidget.MagicProgressBar;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class ViewPrepareSuperResBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ViewPrepareSuperResBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressBar circularProgressbar, @NonNull LinearLayout contentContainer,
      @NonNull RelativeLayout downloadDefaultUiContainer,
      @NonNull RelativeLayout gameDownloadContainer, @NonNull ImageView iconApng,
      @NonNull MagicProgressBar magicProgress, @NonNull ImageView playBtn,
      @NonNull RoundProgressBar roundProgressbar, @NonNull TextView textDesc) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrepareSuperResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrepareSuperResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than the parent; adding
    // the view to the parent, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.view_prepare_super_res, parent, false);
    // Passing true together with a null parent makes addView run on null and throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrepareSuperResBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the one to report.
    int id;
    missingId: {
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

      id = R.id.round_progressbar;
      RoundProgressBar roundProgressbar = rootView.findViewById(id);
      if (roundProgressbar == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = rootView.findViewById(id);
      if (textDesc == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeed.
      return new ViewPrepareSuperResBinding((RelativeLayout) rootView, circularProgressbar,
          contentContainer, downloadDefaultUiContainer, gameDownloadContainer, iconApng,
          magicProgress, playBtn, roundProgressbar, textDesc);
    }
    // Maps the integer id to its package:type/entry resource name, so the error message identifies
    // the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
