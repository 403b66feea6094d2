/*
 * Wraps the views of the interact speak layout, either by inflating it or by taking an existing
 * view. It confirms that four child views with fixed ids are present, then exposes the root and
 * the placeholder view. Both inflate methods lead into bind, which is the only place that looks up
 * children. bind fails fast with a NullPointerException naming the first id it cannot find.
 */
package com.alvetro.soe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alvetro.soe.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class InteractSpeakLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View placeHolder;

  /**
   * Takes all four looked-up views but stores only the root and placeHolder; bind still requires
   * the other three to exist.
   */
  public InteractSpeakLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView indicator, @NonNull ImageView interactSpeakRecord,
      @NonNull View placeHolder, @NonNull ImageView volume) {
    this.rootView = rootView;
    this.placeHolder = placeHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InteractSpeakLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteractSpeakLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root gets layout params from parent without being added,
    // then adds it explicitly; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.interact_speak_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteractSpeakLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id at the missing view. For example,
    // if indicator and interact_speak_record exist but place_holder does not, the error names
    // place_holder and volume is never looked up.
    missingId: {
      id = R.id.indicator;
      ImageView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.interact_speak_record;
      ImageView interactSpeakRecord = rootView.findViewById(id);
      if (interactSpeakRecord == null) {
        break missingId;
      }

      id = R.id.place_holder;
      View placeHolder = rootView.findViewById(id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.volume;
      ImageView volume = rootView.findViewById(id);
      if (volume == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new InteractSpeakLayoutBinding((RelativeLayout) rootView, indicator,
          interactSpeakRecord, placeHolder, volume);
    }
    // getResourceName turns the int id into its full resource name, ending in id/ and the entry
    // name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
