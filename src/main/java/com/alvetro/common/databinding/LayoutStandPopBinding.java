/*
 * Inflates or binds layout_stand_pop, a RelativeLayout holding a content text, a root_container
 * LinearLayout, a RatioImageView share_iv, and share_tv, suTitle and title texts. bind looks these
 * six up in that order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing ID. getRoot exposes the outer RelativeLayout.
 */
package com.alvetro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvetro.common.R;
import com.alvetro.niuwa.common.widget.RatioImageView;

public final class LayoutStandPopBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutStandPopBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull LinearLayout rootContainer, @NonNull RatioImageView shareIv,
      @NonNull TextView shareTv, @NonNull TextView suTitle, @NonNull TextView title) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStandPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStandPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.layout_stand_pop, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStandPopBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    missingId: {
      // Each lookup records its ID first. If share_tv and title are both absent, the three earlier
      // lookups pass, the break happens at share_tv, and that name is reported.
      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // root_container is a child looked up by ID, separate from the RelativeLayout returned by
      // getRoot.
      id = R.id.root_container;
      LinearLayout rootContainer = (LinearLayout) rootView.findViewById(id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.share_iv;
      RatioImageView shareIv = (RatioImageView) rootView.findViewById(id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.share_tv;
      TextView shareTv = (TextView) rootView.findViewById(id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.suTitle;
      TextView suTitle = (TextView) rootView.findViewById(id);
      if (suTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires a RelativeLayout root.
      return new LayoutStandPopBinding((RelativeLayout) rootView, content, rootContainer, shareIv,
          shareTv, suTitle, title);
    }
    // getResourceName renders the recorded ID as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
