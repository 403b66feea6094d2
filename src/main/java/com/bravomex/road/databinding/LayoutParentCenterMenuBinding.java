/*
 * Binds the parent-center menu layout, whose root is a ConstraintLayout. bind requires fifteen
 * children found by ID, checking them in a fixed order and throwing for the first one absent, yet
 * the binding exposes only the root view. inflate produces the layout detached, optionally
 * attaches it to a parent, and always goes through bind.
 */
package com.bravomex.road.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravomex.road.R;
import com.bravomex.widget.button.JButtonView;
import com.bravomex.widget.shadow.ShadowLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutParentCenterMenuBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Every argument except root is dropped, so only the root is reachable from this binding; the
   * others matter only as the checks made in bind.
   */
  public LayoutParentCenterMenuBinding(ConstraintLayout root, ImageView emptyImg,
      TextView emptyTitle, ConstraintLayout emptyView, ImageView headIcon,
      ConstraintLayout iconAndNameLayout, LinearLayout menuItemLayout, ConstraintLayout rootLayout,
      JButtonView op, LinearLayout parentCenterArea, JButtonView reloadBtn, ScrollView scrollView,
      TextView userDesc, ConstraintLayout userInfoLayout, ShadowLayout userInfoShadowLayout,
      ImageView userLabel, TextView userName) {
    this.rootView = root;
  }

  public static LayoutParentCenterMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutParentCenterMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true the root is added to parent by hand,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_parent_center_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutParentCenterMenuBinding bind(View rootView) {
    int id;
    // A null from any lookup leaves its ID in id and jumps past the return; for example with op
    // missing, the checks before it pass and the error names op.
    missingId: {
      id = R.id.emptyImg;
      ImageView emptyImg = rootView.findViewById(id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      TextView emptyTitle = rootView.findViewById(id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ConstraintLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.headIcon;
      ImageView headIcon = rootView.findViewById(id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.iconAndNameLayout;
      ConstraintLayout iconAndNameLayout = rootView.findViewById(id);
      if (iconAndNameLayout == null) {
        break missingId;
      }

      id = R.id.menuItemLayout;
      LinearLayout menuItemLayout = rootView.findViewById(id);
      if (menuItemLayout == null) {
        break missingId;
      }

      // Not a lookup: the root is cast directly, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.op;
      JButtonView op = rootView.findViewById(id);
      if (op == null) {
        break missingId;
      }

      id = R.id.parentCenterArea;
      LinearLayout parentCenterArea = rootView.findViewById(id);
      if (parentCenterArea == null) {
        break missingId;
      }

      id = R.id.reloadBtn;
      JButtonView reloadBtn = rootView.findViewById(id);
      if (reloadBtn == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.userDesc;
      TextView userDesc = rootView.findViewById(id);
      if (userDesc == null) {
        break missingId;
      }

      id = R.id.userInfoLayout;
      ConstraintLayout userInfoLayout = rootView.findViewById(id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.userInfoShadowLayout;
      ShadowLayout userInfoShadowLayout = rootView.findViewById(id);
      if (userInfoShadowLayout == null) {
        break missingId;
      }

      id = R.id.userLabel;
      ImageView userLabel = rootView.findViewById(id);
      if (userLabel == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new LayoutParentCenterMenuBinding((ConstraintLayout) rootView, emptyImg, emptyTitle,
          emptyView, headIcon, iconAndNameLayout, menuItemLayout, rootLayout, op,
          parentCenterArea, reloadBtn, scrollView, userDesc, userInfoLayout, userInfoShadowLayout,
          userLabel, userName);
    }
    // Converts the failing ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
