/*
 * Holds typed references to the road-map activity layout, whose root is a DrawerLayout. inflate
 * builds the layout and hands its root to bind, which looks up each required child by ID and
 * either returns a binding or throws naming the first ID it could not find. Only some of the
 * looked-up views are kept as public fields, and the drawer field is the root itself.
 */
package com.bravomex.road.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.alvetro.common.widget.SuperView;
import com.bravomex.road.R;
import com.bravomex.road.view.CustomViewPager;
import com.bravomex.widget.button.JButtonView;

import androidx.viewbinding.ViewBinding;

public final class ActivityRoadMapBinding implements ViewBinding {
  public final DrawerLayout rootView;

  public final JButtonView buyButton;

  public final JButtonView btRoadLevel;

  public final JButtonView parentButton;

  public final ConstraintLayout parentLayout;

  public final DrawerLayout drawerLayout;

  public final RelativeLayout rightButtonsLayout;

  public final SuperView stateView;

  public final View messageView;

  public final CustomViewPager viewPager;

  /**
   * The background images and root container are accepted but not stored; their lookup in bind
   * still makes them required in the layout.
   */
  public ActivityRoadMapBinding(DrawerLayout root, JButtonView buyButton, JButtonView levelButton,
      JButtonView parentButton, ConstraintLayout parentLayout, DrawerLayout drawerLayout,
      ImageView backgroundImage, ImageView backgroundTopImage, RelativeLayout rightButtonsLayout,
      ConstraintLayout rootContainer, SuperView stateView, View messageView,
      CustomViewPager viewPager) {
    this.rootView = root;
    this.buyButton = buyButton;
    this.btRoadLevel = levelButton;
    this.parentButton = parentButton;
    this.parentLayout = parentLayout;
    this.drawerLayout = drawerLayout;
    this.rightButtonsLayout = rightButtonsLayout;
    this.stateView = stateView;
    this.messageView = messageView;
    this.viewPager = viewPager;
  }

  public static ActivityRoadMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRoadMapBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is always inflated detached; the parent, when given, only supplies layout
    // parameters, and attaching is done by hand afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_road_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRoadMapBinding bind(View rootView) {
    int id;
    // Each lookup first writes its ID to id, so breaking out of this block leaves id pointing at
    // the missing view; a found view falls through to the next check.
    missingId: {
      id = R.id.bt_road_buy;
      JButtonView buyButton = rootView.findViewById(id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.bt_road_level;
      JButtonView levelButton = rootView.findViewById(id);
      if (levelButton == null) {
        break missingId;
      }

      id = R.id.bt_road_parent;
      JButtonView parentButton = rootView.findViewById(id);
      if (parentButton == null) {
        break missingId;
      }

      id = R.id.cl_road_parent;
      ConstraintLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      // The root itself is the drawer, so drawerLayout and rootView are one object; a root of any
      // other type fails this cast with ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.iv_road_background;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.iv_road_background_top;
      ImageView backgroundTopImage = rootView.findViewById(id);
      if (backgroundTopImage == null) {
        break missingId;
      }

      id = R.id.rl_road_right_bt;
      RelativeLayout rightButtonsLayout = rootView.findViewById(id);
      if (rightButtonsLayout == null) {
        break missingId;
      }

      id = R.id.root_container;
      ConstraintLayout rootContainer = rootView.findViewById(id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.sv_road_map_state;
      SuperView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.view_parent_message;
      View messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.vp_road;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityRoadMapBinding((DrawerLayout) rootView, buyButton, levelButton,
          parentButton, parentLayout, drawerLayout, backgroundImage, backgroundTopImage,
          rightButtonsLayout, rootContainer, stateView, messageView, viewPager);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, giving a readable
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }
}
