/*
 * Inflates or binds layout_loadingprogress, a RelativeLayout root that must contain a
 * CircleProgressBar with ID loading_progress. The inflate overloads hand the new view to bind,
 * which checks for that one child and throws if it is absent. The binding keeps only the root for
 * getRoot.
 */
package com.alvetro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvetro.common.R;
import com.alvetro.niuwa.common.widget.circleprogressbar.CircleProgressBar;

public final class LayoutLoadingprogressBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutLoadingprogressBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressBar loadingProgress) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingprogressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingprogressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself; attaching is done separately so the binding wraps that root
    // and not the parent.
    View root = inflater.inflate(R.layout.layout_loadingprogress, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingprogressBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    missingId: {
      // The single required child; its ID is kept in id so the failure path can name it.
      id = R.id.loading_progress;
      CircleProgressBar loadingProgress = (CircleProgressBar) rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      return new LayoutLoadingprogressBinding((RelativeLayout) rootView, loadingProgress);
    }
    // Converts the missing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
