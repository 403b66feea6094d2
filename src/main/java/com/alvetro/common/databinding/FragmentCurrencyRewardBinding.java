/*
 * Binds the fragment_currency_reward layout: a ConstraintLayout root with two amount TextViews,
 * two Lottie animation views and a vertical Guideline. inflate builds the tree; bind checks five
 * child ids and builds the binding once all are found.
 */
package com.alvetro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alvetro.common.R;

public final class FragmentCurrencyRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public FragmentCurrencyRewardBinding(@NonNull ConstraintLayout root,
      @NonNull TextView amountCoin, @NonNull TextView amountPrefix,
      @NonNull LottieAnimationView bgReward, @NonNull ConstraintLayout rootLayout,
      @NonNull LottieAnimationView guaReward, @NonNull Guideline guideCenterVertical) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCurrencyRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrencyRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the inflated root instead of parent; attaching by hand below requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_currency_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrencyRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amount_coin;
      TextView amountCoin = rootView.findViewById(id);
      if (amountCoin == null) {
        break missingId;
      }

      id = R.id.amount_prefix;
      TextView amountPrefix = rootView.findViewById(id);
      if (amountPrefix == null) {
        break missingId;
      }

      id = R.id.bg_reward;
      LottieAnimationView bgReward = rootView.findViewById(id);
      if (bgReward == null) {
        break missingId;
      }

      // rootLayout is the root itself, not a looked-up child, so it cannot be missing and needs no
      // null check; the cast throws ClassCastException before the remaining lookups if the root is
      // not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.gua_reward;
      LottieAnimationView guaReward = rootView.findViewById(id);
      if (guaReward == null) {
        break missingId;
      }

      // guide_center_vertical is the last check; a missing Guideline still aborts binding even
      // though every visible view was found.
      id = R.id.guide_center_vertical;
      Guideline guideCenterVertical = rootView.findViewById(id);
      if (guideCenterVertical == null) {
        break missingId;
      }

      // The same root object is passed twice, once as root and once as rootLayout.
      return new FragmentCurrencyRewardBinding((ConstraintLayout) rootView, amountCoin,
          amountPrefix, bgReward, rootLayout, guaReward, guideCenterVertical);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
