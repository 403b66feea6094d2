/*
 * Binds the welcome screen layout: inflate loads the layout resource and passes its root to bind,
 * which finds the banner, bottom layout, confirm text and indicator views by id. bind then wraps
 * them in a holder with final fields. getRoot returns the ConstraintLayout root for use as the
 * screen's content view.
 */
package com.alvetro.welcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvetro.welcome.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RectangleIndicator indicator;

  public ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout bottomLayout, @NonNull TextView confirm,
      @NonNull RectangleIndicator indicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.confirm = confirm;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, and the root is added by hand only when
   * attachToParent is true. In that case parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block, so after any break it still holds the id whose
    // lookup failed, and the error message names that view. Lookups run in a fixed order: if both
    // confirm and indicator are missing, the message reports confirm.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      FrameLayout bottomLayout = (FrameLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = (TextView) rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.indicator;
      RectangleIndicator indicator = (RectangleIndicator) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, banner, bottomLayout, confirm,
          indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
