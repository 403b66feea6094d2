/*
 * Wraps the match game item layout, whose root is its only view. inflate creates that view, and
 * bind checks it for null and casts it to ImageView, passing it as both the root and the second
 * constructor argument.
 */
package com.alvetro.soe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvetro.soe.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemMatchgameBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public ItemMatchgameBinding(@NonNull ImageView rootView, @NonNull ImageView root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchgameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchgameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_matchgame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchgameBinding bind(@NonNull View rootView) {
    // There is no child lookup here, so a null root is the only missing-view case reported.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException at this cast.
    ImageView root = (ImageView) rootView;

    return new ItemMatchgameBinding((ImageView) rootView, root);
  }
}
