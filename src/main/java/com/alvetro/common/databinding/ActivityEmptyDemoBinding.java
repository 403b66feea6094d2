/*
 * Binds the activity_empty_demo layout, whose root must be a ConstraintLayout and which must
 * contain a tv_demo child; inflate creates the tree and defers to bind for the lookup and checks.
 */
package com.alvetro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvetro.common.R;

public final class ActivityEmptyDemoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ActivityEmptyDemoBinding(@NonNull ConstraintLayout root, @NonNull TextView tvDemo) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityEmptyDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmptyDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the return value the inflated root; attachment happens below and fails on a
    // null parent.
    View root = inflater.inflate(R.layout.activity_empty_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmptyDemoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_demo;
      TextView tvDemo = rootView.findViewById(id);
      if (tvDemo == null) {
        break missingId;
      }

      return new ActivityEmptyDemoBinding((ConstraintLayout) rootView, tvDemo);
    }
    // Reached only through a break, with id still R.id.tv_demo; getResourceName turns it into a
    // readable name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
