/*
 * Binds the children of the profile_header_layout resource to typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload inflates the layout, adds it to a parent
 * only when asked, and passes the root to bind. bind looks up each required child by id in a fixed
 * order and builds the instance only when all nine are found. A missing child stops the lookup
 * with a NullPointerException naming the first absent id, so a layout that drops or renames a view
 * fails at bind time rather than later. The root must be a ConstraintLayout, because bind casts
 * it.
 */
package com.alvetro.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.alvetro.profile.R;

import androidx.viewbinding.ViewBinding;

public final class ProfileHeaderLayoutBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; every other field holds a descendant found under it by
   * id.
   */
  public final ConstraintLayout rootView;

  public final TextView birthDateLabel;

  public final View bottomDivider;

  public final View headerBg;

  public final TextView hint;

  public final ImageFilterView icon;

  public final ImageView iconVip;

  public final TextView nameLabel;

  public final TextView renew;

  /**
   * A ConstraintLayout Group, which lets callers change the visibility of the views it references
   * in one call.
   */
  public final Group vipStatusGroup;

  /**
   * The constructor does no checks of its own; bind is the path that ensures every argument is
   * non-null.
   */
  public ProfileHeaderLayoutBinding(ConstraintLayout rootView, TextView birthDateLabel,
      View bottomDivider, View headerBg, TextView hint, ImageFilterView icon, ImageView iconVip,
      TextView nameLabel, TextView renew, Group vipStatusGroup) {
    this.rootView = rootView;
    this.birthDateLabel = birthDateLabel;
    this.bottomDivider = bottomDivider;
    this.headerBg = headerBg;
    this.hint = hint;
    this.icon = icon;
    this.iconVip = iconVip;
    this.nameLabel = nameLabel;
    this.renew = renew;
    this.vipStatusGroup = vipStatusGroup;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params of the root tag are not resolved against any
   * container.
   */
  public static ProfileHeaderLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProfileHeaderLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root rather than the
    // parent, so bind searches the right view; attaching is done separately by addView.
    View root = inflater.inflate(R.layout.profile_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileHeaderLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves the failing id in place; for
      // example, if hint is absent, id holds R.id.hint after the label, divider and background
      // were found.
      id = R.id.birth_date_label;
      TextView birthDateLabel = rootView.findViewById(id);
      if (birthDateLabel == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.header_bg;
      View headerBg = rootView.findViewById(id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageFilterView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_vip;
      ImageView iconVip = rootView.findViewById(id);
      if (iconVip == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = rootView.findViewById(id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.renew;
      TextView renew = rootView.findViewById(id);
      if (renew == null) {
        break missingId;
      }

      id = R.id.vip_status_group;
      Group vipStatusGroup = rootView.findViewById(id);
      if (vipStatusGroup == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; a root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new ProfileHeaderLayoutBinding((ConstraintLayout) rootView, birthDateLabel,
          bottomDivider, headerBg, hint, icon, iconVip, nameLabel, renew, vipStatusGroup);
    }
    // getResourceName turns the integer id into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
