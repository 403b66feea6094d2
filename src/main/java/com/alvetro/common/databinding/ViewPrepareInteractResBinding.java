/*
 * Inflates or binds view_prepare_interact_res, a RelativeLayout holding a CircularProgressBar, a
 * content_container LinearLayout, two RelativeLayout containers, the images icon_apng and
 * play_btn, a MagicProgressBar and a text_desc text. bind looks up these eight in that order and
 * builds the binding only when every one is found. Otherwise it throws a NullPointerException with
 * the resource name of the first missing ID. getRoot exposes the outer RelativeLayout.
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
import com.liulishuo.magicprogresswidget.MagicProgressBar;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class ViewPrepareInteractResBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ViewPrepareInteractResBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressBar circularProgressbar, @NonNull LinearLayout contentContainer,
      @NonNull RelativeLayout downloadDefaultUiContainer,
      @NonNull RelativeLayout gameDownloadContainer, @NonNull ImageView iconApng,
      @NonNull MagicProgressBar magicProgress, @NonNull ImageView playBtn,
      @NonNull TextView textDesc) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrepareInteractResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrepareInteractResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself, which bind then casts.
    View root = inflater.inflate(R.layout.view_prepare_interact_res, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrepareInteractResBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    missingId: {
      // id is set before every lookup, so a break leaves it naming the first child not found. If
      // icon_apng is absent, the four lookups before it pass, id holds R.id.icon_apng, and that
      // name is reported even when later views are missing too.
      id = R.id.circular_progressbar;
      CircularProgressBar circularProgressbar = (CircularProgressBar) rootView.findViewById(id);
      if (circularProgressbar == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = (LinearLayout) rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.download_default_ui_container;
      // Both RelativeLayout containers are children found by ID, distinct from the RelativeLayout
      // root.
      RelativeLayout downloadDefaultUiContainer = (RelativeLayout) rootView.findViewById(id);
      if (downloadDefaultUiContainer == null) {
        break missingId;
      }

      id = R.id.game_download_container;
      RelativeLayout gameDownloadContainer = (RelativeLayout) rootView.findViewById(id);
      if (gameDownloadContainer == null) {
        break missingId;
      }

      id = R.id.icon_apng;
      ImageView iconApng = (ImageView) rootView.findViewById(id);
      if (iconApng == null) {
        break missingId;
      }

      id = R.id.magicProgress;
      // The ID is magicProgress in camel case; it must match the layout exactly.
      MagicProgressBar magicProgress = (MagicProgressBar) rootView.findViewById(id);
      if (magicProgress == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = (ImageView) rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = (TextView) rootView.findViewById(id);
      if (textDesc == null) {
        break missingId;
      }

      // Built only after all eight lookups succeed; the root must be a RelativeLayout, or the cast
      // throws.
      return new ViewPrepareInteractResBinding((RelativeLayout) rootView, circularProgressbar,
          contentContainer, downloadDefaultUiContainer, gameDownloadContainer, iconApng,
          magicProgress, playBtn, textDesc);
    }
    // Converts the recorded ID into its package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
