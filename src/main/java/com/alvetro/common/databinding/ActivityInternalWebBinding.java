/*
 * Binds the activity_internal_web layout, whose ConstraintLayout root holds a WebView, top-bar and
 * suspension-bar controls, a progress area and a SuperView. inflate creates the tree and calls
 * bind, which looks up sixteen child ids in a fixed order and throws on the first that is not
 * found. The binding is constructed only after every lookup passes, so callers never receive one
 * with a missing view.
 */
package com.alvetro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvetro.common.R;
import com.alvetro.common.widget.SuperView;
import com.alvetro.niuwa.common.widget.circleprogressbar.CircleProgressBar;

public final class ActivityInternalWebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final ImageView actionClose;

  @NonNull
  public final ImageView actionShare;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final FrameLayout progressBarLayout;

  @NonNull
  public final SuperView superView;

  @NonNull
  public final ImageView suspensionBackBtn;

  @NonNull
  public final ImageView suspensionShare;

  @NonNull
  public final FrameLayout suspensionTopBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final WebView webView;

  /**
   * Parameters follow the lookup order in bind; code constructing this directly must pass non-null
   * views for every one, as the annotations require.
   */
  public ActivityInternalWebBinding(@NonNull ConstraintLayout root, @NonNull ImageView actionBack,
      @NonNull ImageView actionClose, @NonNull ImageView actionDiscuss,
      @NonNull ImageView actionShare, @NonNull TextView leftTitle,
      @NonNull CircleProgressBar progressBar, @NonNull FrameLayout progressBarLayout,
      @NonNull TextView subTitle, @NonNull SuperView superView,
      @NonNull ImageView suspensionBackBtn, @NonNull ImageView suspensionShare,
      @NonNull FrameLayout suspensionTopBar, @NonNull TextView title,
      @NonNull RelativeLayout titleContainer, @NonNull RelativeLayout topBar,
      @NonNull WebView webView) {
    this.root = root;
    this.actionBack = actionBack;
    this.actionClose = actionClose;
    this.actionShare = actionShare;
    this.leftTitle = leftTitle;
    this.progressBarLayout = progressBarLayout;
    this.superView = superView;
    this.suspensionBackBtn = suspensionBackBtn;
    this.suspensionShare = suspensionShare;
    this.suspensionTopBar = suspensionTopBar;
    this.title = title;
    this.topBar = topBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityInternalWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInternalWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the new root rather than parent, while parent still supplies
    // layout params; the addView below then needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_internal_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInternalWebBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed. If action_discuss and title were both
    // missing, the first break would come at action_discuss, so only it is reported; after adding
    // it, a second bind would report title.
    missingId: {
      id = R.id.action_back;
      ImageView actionBack = rootView.findViewById(id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_close;
      ImageView actionClose = rootView.findViewById(id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.action_discuss;
      ImageView actionDiscuss = rootView.findViewById(id);
      if (actionDiscuss == null) {
        break missingId;
      }

      id = R.id.action_share;
      ImageView actionShare = rootView.findViewById(id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.left_title;
      TextView leftTitle = rootView.findViewById(id);
      if (leftTitle == null) {
        break missingId;
      }

      // This id is spelled progressBar in camel case, as is superView further down, while the
      // other ids use underscores; each must match the layout id exactly.
      id = R.id.progressBar;
      CircleProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      FrameLayout progressBarLayout = rootView.findViewById(id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.superView;
      SuperView superView = rootView.findViewById(id);
      if (superView == null) {
        break missingId;
      }

      id = R.id.suspension_back_btn;
      ImageView suspensionBackBtn = rootView.findViewById(id);
      if (suspensionBackBtn == null) {
        break missingId;
      }

      id = R.id.suspension_share;
      ImageView suspensionShare = rootView.findViewById(id);
      if (suspensionShare == null) {
        break missingId;
      }

      id = R.id.suspension_top_bar;
      FrameLayout suspensionTopBar = rootView.findViewById(id);
      if (suspensionTopBar == null) {
        break missingId;
      }

      // findViewById searches only rootView and its descendants, so ids such as title and
      // sub_title that other layouts also use cannot pick up views from elsewhere.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // web_view is checked last, so a layout without its WebView fails only after the fifteen
      // earlier lookups pass.
      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException
      // instead of the missing-id NullPointerException.
      return new ActivityInternalWebBinding((ConstraintLayout) rootView, actionBack, actionClose,
          actionDiscuss, actionShare, leftTitle, progressBar, progressBarLayout, subTitle, superView,
          suspensionBackBtn, suspensionShare, suspensionTopBar, title, titleContainer, topBar,
          webView);
    }
    // getResourceName turns the failed numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
