/*
 * Inflates or binds parent_center_layout_parent_lock, a FrameLayout holding a close image, desc
 * and title texts, and a CircleUnlockView lock_view. bind checks the four children in that order
 * and returns the binding only if all exist. Otherwise it throws with the name of the first
 * missing one. The binding exposes the FrameLayout through getRoot.
 */
package com.alvetro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvetro.common.R;
import com.alvetro.common.widget.childlock.view.CircleUnlockView;

public final class ParentCenterLayoutParentLockBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ParentCenterLayoutParentLockBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView close, @NonNull TextView desc, @NonNull CircleUnlockView lockView,
      @NonNull TextView title) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentCenterLayoutParentLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentCenterLayoutParentLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the FrameLayout root itself, which bind casts.
    View root = inflater.inflate(R.layout.parent_center_layout_parent_lock, parent, false);
    // Calls addView on parent, so true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentCenterLayoutParentLockBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    missingId: {
      // Setting id before each lookup makes the failure path name the view that broke out.
      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = (TextView) rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.lock_view;
      // The custom CircleUnlockView must be what the layout declares under lock_view, or the cast
      // throws.
      CircleUnlockView lockView = (CircleUnlockView) rootView.findViewById(id);
      if (lockView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a FrameLayout.
      return new ParentCenterLayoutParentLockBinding((FrameLayout) rootView, close, desc, lockView,
          title);
    }
    // Only reached via a break, with id naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
