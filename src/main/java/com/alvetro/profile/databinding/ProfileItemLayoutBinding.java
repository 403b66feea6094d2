/*
 * Binds the profile_item_layout resource and keeps the root and the red point view as fields.
 * inflate passes the inflated root to bind, which requires icon, red_point and title children in
 * that order. If one is absent, bind throws a NullPointerException naming the first missing id.
 * The constructor receives the icon and title views but stores only the root and redPoint, so
 * callers reach the other children through getRoot.
 */
package com.alvetro.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvetro.profile.R;

import androidx.viewbinding.ViewBinding;

public final class ProfileItemLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View redPoint;

  public ProfileItemLayoutBinding(ConstraintLayout rootView, ImageView icon, View redPoint,
      TextView title) {
    this.rootView = rootView;
    this.redPoint = redPoint;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProfileItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProfileItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself; addView attaches it only
    // when the caller asks.
    View root = inflater.inflate(R.layout.profile_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileItemLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Icon is checked first, so a layout lacking both icon and title reports the icon's id.
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.red_point;
      View redPoint = rootView.findViewById(id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ProfileItemLayoutBinding((ConstraintLayout) rootView, icon, redPoint, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
