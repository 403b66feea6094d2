/*
 * Binds the frag_sublesson_opening layout: a ConstraintLayout root with cover and iv_skip images
 * and a video_container FrameLayout. inflate creates the tree and bind checks the three ids in
 * order, throwing on the first absent one.
 */
package com.alvetro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvetro.common.R;

public final class FragSublessonOpeningBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public FragSublessonOpeningBinding(@NonNull ConstraintLayout root, @NonNull ImageView cover,
      @NonNull ImageView ivSkip, @NonNull FrameLayout videoContainer) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragSublessonOpeningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSublessonOpeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent; the addView below then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.frag_sublesson_opening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSublessonOpeningBinding bind(@NonNull View rootView) {
    int id;
    // If cover is present but iv_skip is missing, the break leaves id as R.id.iv_skip and
    // video_container is never looked up.
    missingId: {
      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_skip;
      ImageView ivSkip = rootView.findViewById(id);
      if (ivSkip == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      // Cast requires the root to be a ConstraintLayout.
      return new FragSublessonOpeningBinding((ConstraintLayout) rootView, cover, ivSkip,
          videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
