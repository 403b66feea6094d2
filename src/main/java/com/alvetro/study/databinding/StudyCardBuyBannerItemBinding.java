/*
 * Binds the buy banner card item, a RelativeLayout holding one RoundImageView. bind requires that
 * image to exist, throws a NullPointerException with its resource name if it is absent, and
 * otherwise returns a binding that keeps only the root.
 */
package com.alvetro.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alvetro.common.widget.RoundImageView;
import com.alvetro.study.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class StudyCardBuyBannerItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The image argument is checked by bind but not stored, so code needing it must look it up again
   * from getRoot().
   */
  public StudyCardBuyBannerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView ivBannerCardBuyImage) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCardBuyBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCardBuyBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent supplies layout params; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.study_card_buy_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCardBuyBannerItemBinding bind(@NonNull View rootView) {
    // One required view needs no labeled block: the same id serves for the lookup and, if it is
    // missing, for the error name.
    int id = R.id.iv_banner_card_buy_image;
    RoundImageView ivBannerCardBuyImage = rootView.findViewById(id);
    if (ivBannerCardBuyImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout's top element is a RelativeLayout; any other root throws
    // ClassCastException.
    return new StudyCardBuyBannerItemBinding((RelativeLayout) rootView, ivBannerCardBuyImage);
  }
}
