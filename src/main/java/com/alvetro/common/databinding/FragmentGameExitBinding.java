/*
 * Binds the fragment_game_exit layout: a RelativeLayout root holding iv_game_exit and
 * iv_game_resume images; inflate creates the tree and bind verifies both ids.
 */
package com.alvetro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvetro.common.R;

public final class FragmentGameExitBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public FragmentGameExitBinding(@NonNull RelativeLayout root, @NonNull ImageView ivGameExit,
      @NonNull ImageView ivGameResume) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentGameExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the new root rather than parent, while parent still sets its
    // layout params; addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_game_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameExitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_game_exit;
      ImageView ivGameExit = rootView.findViewById(id);
      if (ivGameExit == null) {
        break missingId;
      }

      // Checked only after iv_game_exit passes, so when both are missing the error names
      // iv_game_exit.
      id = R.id.iv_game_resume;
      ImageView ivGameResume = rootView.findViewById(id);
      if (ivGameResume == null) {
        break missingId;
      }

      // Cast throws ClassCastException unless the layout root is a RelativeLayout.
      return new FragmentGameExitBinding((RelativeLayout) rootView, ivGameExit, ivGameResume);
    }
    // getResourceName resolves the failed id to package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
