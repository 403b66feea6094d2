/*
 * Binds the icon-free toast layout: inflate loads it and bind checks for the msg TextView. A
 * missing msg throws a NullPointerException naming the id. Only the RelativeLayout root is stored
 * and returned by getRoot.
 */
package com.bravomex.android.platform.databinding;

import com.bravomex.android.platform.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;


public final class PlatformLayoutCustomToastWithouticonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public PlatformLayoutCustomToastWithouticonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView msg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformLayoutCustomToastWithouticonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformLayoutCustomToastWithouticonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true the root is added by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.platform_layout_custom_toast_withouticon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformLayoutCustomToastWithouticonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.msg;
      TextView msg = (TextView) rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, otherwise ClassCastException
      // is thrown.
      return new PlatformLayoutCustomToastWithouticonBinding((RelativeLayout) rootView, msg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
