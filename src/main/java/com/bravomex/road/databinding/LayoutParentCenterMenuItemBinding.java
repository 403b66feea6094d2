/*
 * Binds one parent-center menu item layout, a ConstraintLayout with a dot, icon, subtitle and
 * title. bind requires all four children, but only the root and the dot are kept as fields.
 */
package com.bravomex.road.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravomex.road.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutParentCenterMenuItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View dot;

  /**
   * icon, subTitle and title are accepted but not stored.
   */
  public LayoutParentCenterMenuItemBinding(ConstraintLayout root, View dot, ImageView icon,
      TextView subTitle, TextView title) {
    this.rootView = root;
    this.dot = dot;
  }

  public static LayoutParentCenterMenuItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutParentCenterMenuItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, so bind always gets this layout's own root.
    View root = inflater.inflate(R.layout.layout_parent_center_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutParentCenterMenuItemBinding bind(View rootView) {
    int id;
    missingId: {
      // Checks run dot, icon, subTitle, title; the first missing one is named in the error.
      id = R.id.dot;
      View dot = rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new LayoutParentCenterMenuItemBinding((ConstraintLayout) rootView, dot, icon,
          subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
