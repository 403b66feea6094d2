/*
 * Resolves the views of the fragment_create_password layout into a binding rooted at a
 * ConstraintLayout. inflate creates the tree and forwards it to bind, which looks up fourteen
 * child IDs in a fixed order and throws at the first one not found. Only when every ID resolves is
 * the constructor called, and its fields then expose both password inputs with their layouts, the
 * show-password image and container, the requirement texts, the heading label, the next-step
 * button and the toolbar. The fields are final and set once, so a binding always reflects the tree
 * it was built from.
 */
package com.alvetro.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvetro.lib_login.R;
import com.bravomex.widget.button.JButtonView;

import androidx.viewbinding.ViewBinding;

public final class FragmentCreatePasswordBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextInputEditText confirmPassword;

  public final TextInputLayout confirmPasswordInputLayout;

  public final TextView createPasswordLabel;

  public final ImageView ivPasswordShow;

  public final LinearLayout llPasswordShow;

  public final JButtonView nextStep;

  public final TextInputEditText password;

  public final TextInputLayout passwordInputLayout;

  public final TextView requirement;

  public final TextView requirementLabel;

  public final Toolbar toolBar;

  /**
   * The parameters follow the same order as the lookups in bind; the views arrive already checked
   * for non-null.
   */
  public FragmentCreatePasswordBinding(ConstraintLayout rootView,
      TextInputEditText confirmPassword, TextInputLayout confirmPasswordInputLayout,
      TextView createPasswordLabel, ImageView ivPasswordShow, LinearLayout llPasswordShow,
      JButtonView nextStep, TextInputEditText password, TextInputLayout passwordInputLayout,
      TextView requirement, ImageFilterView requirementBg, Space requirementBottomSpace,
      TextView requirementLabel, Toolbar toolBar, TextView tvPasswordShow) {
    this.rootView = rootView;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordInputLayout = confirmPasswordInputLayout;
    this.createPasswordLabel = createPasswordLabel;
    this.ivPasswordShow = ivPasswordShow;
    this.llPasswordShow = llPasswordShow;
    this.nextStep = nextStep;
    this.password = password;
    this.passwordInputLayout = passwordInputLayout;
    this.requirement = requirement;
    this.requirementLabel = requirementLabel;
    this.toolBar = toolBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCreatePasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCreatePasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is a separate addView
    // step so that bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_create_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No explicit null check: a null rootView throws a NullPointerException at the first
   * findViewById. id is overwritten before every lookup, so on failure it holds the ID that came
   * back empty.
   */
  public static FragmentCreatePasswordBinding bind(View rootView) {
    int id;
    // Each break leaves this labeled block at once, skipping all later lookups and the return, and
    // lands on the exception lines.
    missingId: {
      id = R.id.confirm_password;
      TextInputEditText confirmPassword = rootView.findViewById(id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.confirm_password_input_layout;
      TextInputLayout confirmPasswordInputLayout = rootView.findViewById(id);
      if (confirmPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.create_password_label;
      TextView createPasswordLabel = rootView.findViewById(id);
      if (createPasswordLabel == null) {
        break missingId;
      }

      // For example, if confirm_password, confirm_password_input_layout and create_password_label
      // are found but this image is not, id is R.id.iv_password_show at the break, and the ten
      // lookups after it never run.
      id = R.id.iv_password_show;
      ImageView ivPasswordShow = rootView.findViewById(id);
      if (ivPasswordShow == null) {
        break missingId;
      }

      id = R.id.ll_password_show;
      LinearLayout llPasswordShow = rootView.findViewById(id);
      if (llPasswordShow == null) {
        break missingId;
      }

      id = R.id.next_step;
      JButtonView nextStep = rootView.findViewById(id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_input_layout;
      TextInputLayout passwordInputLayout = rootView.findViewById(id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.requirement;
      TextView requirement = rootView.findViewById(id);
      if (requirement == null) {
        break missingId;
      }

      id = R.id.requirement_bg;
      ImageFilterView requirementBg = rootView.findViewById(id);
      if (requirementBg == null) {
        break missingId;
      }

      id = R.id.requirement_bottom_space;
      Space requirementBottomSpace = rootView.findViewById(id);
      if (requirementBottomSpace == null) {
        break missingId;
      }

      id = R.id.requirement_label;
      TextView requirementLabel = rootView.findViewById(id);
      if (requirementLabel == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // Last of the fourteen lookups: if only this view is missing, all thirteen earlier ones
      // succeeded and the message names tv_password_show.
      id = R.id.tv_password_show;
      TextView tvPasswordShow = rootView.findViewById(id);
      if (tvPasswordShow == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after every lookup, so a wrongly typed root throws
      // ClassCastException only once all children have been found.
      return new FragmentCreatePasswordBinding((ConstraintLayout) rootView, confirmPassword,
          confirmPasswordInputLayout, createPasswordLabel, ivPasswordShow, llPasswordShow, nextStep,
          password, passwordInputLayout, requirement, requirementBg, requirementBottomSpace,
          requirementLabel, toolBar, tvPasswordShow);
    }
    // getResourceName converts the failing numeric ID into its full resource name for the
    // exception message, and throws Resources.NotFoundException if the ID has no name in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
