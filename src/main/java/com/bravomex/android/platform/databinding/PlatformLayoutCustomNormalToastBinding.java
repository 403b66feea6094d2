/*
 * Binds the normal toast layout: inflate loads it and passes the root to bind. bind requires a
 * TextView with id msg and throws a NullPointerException naming that id when it is absent. Only
 * the FrameLayout root is kept and returned by getRoot.
 */
package com.bravomex.android.platform.databinding;

import com.bravomex.android.platform.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;


public final class PlatformLayoutCustomNormalToastBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public PlatformLayoutCustomNormalToastBinding(@NonNull FrameLayout rootView,
      @NonNull TextView msg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformLayoutCustomNormalToastBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformLayoutCustomNormalToastBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added manually only when attachToParent is true, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.platform_layout_custom_normal_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformLayoutCustomNormalToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.msg;
      TextView msg = (TextView) rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, otherwise ClassCastException is
      // thrown.
      return new PlatformLayoutCustomNormalToastBinding((FrameLayout) rootView, msg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
