/*
 * Binds the road-map fragment layout, a RelativeLayout holding two animal views, a list and a
 * state view. inflate creates the layout detached and passes it to bind, which checks every
 * required child by ID and builds the binding or throws for the first missing one.
 */
package com.bravomex.road.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alvetro.common.widget.SuperView;
import com.bravomex.road.R;
import com.bravomex.road.view.OverHorizontalScrollLayout;
import com.bravomex.road.view.RoadMapLeftRightAnimalView;

import androidx.viewbinding.ViewBinding;

public final class FragmentRoadMapBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final RoadMapLeftRightAnimalView leftAnimalView;

  public final RoadMapLeftRightAnimalView rightAnimalView;

  public final RecyclerView rvRoadMap;

  public final SuperView stateView;

  /**
   * rootLayout is the same object as root, and stickyNavLayout is required by bind but not kept in
   * any field.
   */
  public FragmentRoadMapBinding(RelativeLayout root,
      RoadMapLeftRightAnimalView leftAnimalView, RoadMapLeftRightAnimalView rightAnimalView,
      RelativeLayout rootLayout, RecyclerView roadMapList, OverHorizontalScrollLayout stickyNavLayout,
      SuperView stateView) {
    this.rootView = root;
    this.leftAnimalView = leftAnimalView;
    this.rightAnimalView = rightAnimalView;
    this.rvRoadMap = roadMapList;
    this.stateView = stateView;
  }

  public static FragmentRoadMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRoadMapBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so bind always receives the layout root; attachToParent true then
    // needs a non-null parent to add it to.
    View root = inflater.inflate(R.layout.fragment_road_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRoadMapBinding bind(View rootView) {
    int id;
    // Lookups run in a fixed order: if both animal views were missing, the message would name
    // animal_road_left, the first one checked.
    missingId: {
      id = R.id.animal_road_left;
      RoadMapLeftRightAnimalView leftAnimalView = rootView.findViewById(id);
      if (leftAnimalView == null) {
        break missingId;
      }

      id = R.id.animal_road_right;
      RoadMapLeftRightAnimalView rightAnimalView = rootView.findViewById(id);
      if (rightAnimalView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must itself be a RelativeLayout or this
      // throws ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rv_road_map;
      RecyclerView roadMapList = rootView.findViewById(id);
      if (roadMapList == null) {
        break missingId;
      }

      id = R.id.stickyNavLayout;
      OverHorizontalScrollLayout stickyNavLayout = rootView.findViewById(id);
      if (stickyNavLayout == null) {
        break missingId;
      }

      id = R.id.sv_lesson_state;
      SuperView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      return new FragmentRoadMapBinding((RelativeLayout) rootView, leftAnimalView, rightAnimalView,
          rootLayout, roadMapList, stickyNavLayout, stateView);
    }
    // id still holds the failed lookup, and its resource name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
