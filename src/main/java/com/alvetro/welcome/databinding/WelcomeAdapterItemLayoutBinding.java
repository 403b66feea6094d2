/*
 * Wraps an item layout that holds two image views. inflate loads the layout and passes its root to
 * bind, which requires img and img_desc to be present before it builds the holder. Only the
 * ConstraintLayout root is kept, reachable through getRoot.
 */
package com.alvetro.welcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvetro.welcome.R;

public final class WelcomeAdapterItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public WelcomeAdapterItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView img, @NonNull ImageView imgDesc) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeAdapterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeAdapterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because the root is added by an explicit
    // addView call rather than by the inflater.
    View root = inflater.inflate(R.layout.welcome_adapter_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeAdapterItemLayoutBinding bind(@NonNull View rootView) {
    // id tracks the latest lookup. For example, if img resolves but img_desc does not, the thrown
    // message names img_desc.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_desc;
      ImageView imgDesc = (ImageView) rootView.findViewById(id);
      if (imgDesc == null) {
        break missingId;
      }

      return new WelcomeAdapterItemLayoutBinding((ConstraintLayout) rootView, img, imgDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
