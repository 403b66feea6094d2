/*
 * Inflates or binds layout_record_permission, a RelativeLayout whose button confirm_btn must be
 * present. The inflate overloads hand the result to bind, which checks for that button and throws
 * a NullPointerException naming the resource when it is missing. getRoot returns the stored root.
 */
package com.alvetro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvetro.common.R;

public final class LayoutRecordPermissionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutRecordPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button confirmBtn) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.layout_record_permission, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordPermissionBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    missingId: {
      // Setting id first lets the failure path report exactly this view.
      id = R.id.confirm_btn;
      Button confirmBtn = (Button) rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws.
      return new LayoutRecordPermissionBinding((RelativeLayout) rootView, confirmBtn);
    }
    // Only reached after a break, with id still holding R.id.confirm_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
