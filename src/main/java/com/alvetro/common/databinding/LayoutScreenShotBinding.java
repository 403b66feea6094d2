/*
 * Inflates or binds layout_screen_shot, whose LinearLayout root must contain a LinearLayout
 * container and a RoundedImageView screen_shot. The inflate overloads end in bind, which looks
 * these up in that order and stops at the first one missing. getRoot returns the outer
 * LinearLayout, which is separate from the container child.
 */
package com.alvetro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvetro.common.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutScreenShotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutScreenShotBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RoundedImageView screenShot) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScreenShotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScreenShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root; attaching happens below.
    View root = inflater.inflate(R.layout.layout_screen_shot, parent, false);
    // A null parent with true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScreenShotBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    missingId: {
      // container is a child found by ID, not the root. Both must be LinearLayout.
      id = R.id.container;
      LinearLayout container = (LinearLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // Checked only after container is found, so when both are absent the message names
      // container.
      id = R.id.screen_shot;
      RoundedImageView screenShot = (RoundedImageView) rootView.findViewById(id);
      if (screenShot == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new LayoutScreenShotBinding((LinearLayout) rootView, container, screenShot);
    }
    // Turns the ID left in id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
