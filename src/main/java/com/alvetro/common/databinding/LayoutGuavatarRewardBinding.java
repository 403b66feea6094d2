/*
 * Builds the view binding for layout_guavatar_reward, either by inflating the layout or by
 * wrapping a view that is already inflated. Both inflate overloads end in bind. bind looks up
 * eight child views by ID in a fixed order and creates the binding only when every one is found.
 * The first absent view stops it with a NullPointerException that names that view's resource. The
 * binding exposes only the RelativeLayout root, through getRoot.
 */
package com.alvetro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvetro.common.R;

public final class LayoutGuavatarRewardBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts the passed view to
   * RelativeLayout, so a layout with another root type fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  public LayoutGuavatarRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout content, @NonNull RelativeLayout root, @NonNull ImageView iconGuagua,
      @NonNull FrameLayout oneFoodsContainer, @NonNull ImageView reward,
      @NonNull ImageView reward1, @NonNull ImageView reward2, @NonNull TextView title,
      @NonNull FrameLayout twoFoodsContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuavatarRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuavatarRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent, which
    // bind needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_guavatar_reward, parent, false);
    // Passing true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuavatarRewardBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    // Each step stores its ID before the lookup, so a break leaves id pointing at the first view
    // not found. For example, if reward is absent, content, icon_guagua and one_foods_container
    // pass, id holds R.id.reward, and the message names that resource.
    missingId: {
      id = R.id.content;
      LinearLayout content = (LinearLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The root is the passed view itself rather than a lookup, so it can never be missing.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.icon_guagua;
      ImageView iconGuagua = (ImageView) rootView.findViewById(id);
      if (iconGuagua == null) {
        break missingId;
      }

      id = R.id.one_foods_container;
      FrameLayout oneFoodsContainer = (FrameLayout) rootView.findViewById(id);
      if (oneFoodsContainer == null) {
        break missingId;
      }

      id = R.id.reward;
      ImageView reward = (ImageView) rootView.findViewById(id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.reward1;
      ImageView reward1 = (ImageView) rootView.findViewById(id);
      if (reward1 == null) {
        break missingId;
      }

      id = R.id.reward2;
      ImageView reward2 = (ImageView) rootView.findViewById(id);
      if (reward2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.two_foods_container;
      FrameLayout twoFoodsContainer = (FrameLayout) rootView.findViewById(id);
      if (twoFoodsContainer == null) {
        break missingId;
      }

      return new LayoutGuavatarRewardBinding((RelativeLayout) rootView, content, root, iconGuagua,
          oneFoodsContainer, reward, reward1, reward2, title, twoFoodsContainer);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
