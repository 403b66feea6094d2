/*
 * Binds the icon toast layout: inflate loads it and passes its root to bind. bind requires an
 * ImageView icon and a TextView msg, and builds the holder only when both are found. Otherwise it
 * throws a NullPointerException naming the missing id. Only the RelativeLayout root is kept for
 * getRoot.
 */
package com.bravomex.android.platform.databinding;

import com.bravomex.android.platform.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;


public final class PlatformLayoutCustomToastBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public PlatformLayoutCustomToastBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull TextView msg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformLayoutCustomToastBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformLayoutCustomToastBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added manually only when attachToParent is true, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.platform_layout_custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformLayoutCustomToastBinding bind(@NonNull View rootView) {
    // icon is checked before msg. If both are absent, the message names icon, because id still
    // holds the first failed lookup.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = (TextView) rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException.
      return new PlatformLayoutCustomToastBinding((RelativeLayout) rootView, icon, msg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
