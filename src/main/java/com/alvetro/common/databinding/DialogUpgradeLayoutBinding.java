/*
 * Binds the dialog_upgrade_layout layout, a ConstraintLayout root with eleven required children:
 * text views, an icon, a rounded top image, a bottom LinearLayout, two Guidelines and a Space.
 * inflate builds the tree and hands it to bind, which checks the ids one by one and builds the
 * binding only when all are present.
 */
package com.alvetro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.alvetro.common.R;
import com.alvetro.niuwa.common.widget.EnhanceTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogUpgradeLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Parameter order matches the lookup order in bind, which runs alphabetically by id name.
   */
  public DialogUpgradeLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout bottomLayout, @NonNull EnhanceTextView cancelButton,
      @NonNull EnhanceTextView confirm, @NonNull EnhanceTextView content, @NonNull ImageView icon,
      @NonNull Guideline leftMargin, @NonNull Guideline rightMargin,
      @NonNull EnhanceTextView subTitle, @NonNull EnhanceTextView title,
      @NonNull RoundedImageView topBg, @NonNull Space topSpace) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogUpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value while parent still drives its layout
    // params; addView below needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_upgrade_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Guidelines and the Space draw nothing yet are still required; removing left_margin, for
    // instance, makes bind throw with R.id.left_margin even though all text views are present.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      // cancel_button, confirm, content, sub_title and title must be EnhanceTextView in the
      // layout, since assigning the findViewById result to that type throws ClassCastException for
      // any other view class.
      EnhanceTextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm;
      EnhanceTextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      EnhanceTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.left_margin;
      Guideline leftMargin = rootView.findViewById(id);
      if (leftMargin == null) {
        break missingId;
      }

      id = R.id.right_margin;
      Guideline rightMargin = rootView.findViewById(id);
      if (rightMargin == null) {
        break missingId;
      }

      id = R.id.sub_title;
      EnhanceTextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      EnhanceTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bg;
      RoundedImageView topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      // Root must be a ConstraintLayout or this cast throws.
      return new DialogUpgradeLayoutBinding((ConstraintLayout) rootView, bottomLayout, cancelButton,
          confirm, content, icon, leftMargin, rightMargin, subTitle, title, topBg, topSpace);
    }
    // Reached only by break, naming the first id in order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
