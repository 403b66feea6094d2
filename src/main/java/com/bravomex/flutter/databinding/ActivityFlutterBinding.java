/*
 * View binding for the activity_flutter layout. It inflates the layout and finds the Flutter
 * container and the loading SuperView by id once, so the activity can use them as fields. bind
 * checks both ids and throws as soon as one is missing, so no field is ever left null.
 */
package com.bravomex.flutter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvetro.common.widget.SuperView;
import com.bravomex.flutter.R;

public final class ActivityFlutterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flutterContainer;

  @NonNull
  public final SuperView loadingView;

  private ActivityFlutterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flutterContainer,
      @NonNull SuperView loadingView) {
    this.rootView = rootView;
    this.flutterContainer = flutterContainer;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlutterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies the root's layout params. Attaching
    // happens afterwards and only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_flutter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlutterBinding bind(@NonNull View rootView) {
    // id always names the view being looked up, so the exception below reports the first one that
    // is missing.
    int id = R.id.fl_flutter;
    FrameLayout flutterContainer = rootView.findViewById(id);
    if (flutterContainer != null) {
      id = R.id.sv_flutter_state;
      SuperView loadingView = rootView.findViewById(id);
      if (loadingView != null) {
        // The root must itself be a FrameLayout, or this cast throws.
        return new ActivityFlutterBinding((FrameLayout) rootView, flutterContainer, loadingView);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
