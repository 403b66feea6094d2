/*
 * Resolves the views of the fragment_create_account layout into a binding whose root is a
 * ConstraintLayout. inflate builds the tree and passes it to bind. bind looks up ten child IDs in
 * a fixed order and stops at the first one that is not found, constructing the binding only when
 * all of them resolve. The public fields then give callers direct access to the email input and
 * its layout, the next-step button, the privacy agreement view, the progress container and the
 * toolbar.
 */
package com.alvetro.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvetro.base.widget.magicprogress.MagicProgressBar;
import com.alvetro.lib_login.R;
import com.alvetro.login.widget.LoginPrivacyAgreementView;
import com.bravomex.widget.button.JButtonView;

import androidx.viewbinding.ViewBinding;

public final class FragmentCreateAccountBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextInputEditText email;

  public final TextInputLayout emailInputLayout;

  public final LinearLayout loginProgress;

  public final JButtonView nextStep;

  public final LoginPrivacyAgreementView privacyAgreement;

  public final Toolbar toolBar;

  /**
   * The arguments come in the same order in which bind looks the views up.
   */
  public FragmentCreateAccountBinding(ConstraintLayout rootView, TextView createAccountHint,
      TextView createAccountLabel, TextInputEditText email, TextInputLayout emailInputLayout,
      ImageView imgCreateAccount, LinearLayout loginProgress, JButtonView nextStep,
      LoginPrivacyAgreementView privacyAgreement, MagicProgressBar signUpProgress, Toolbar toolBar) {
    this.rootView = rootView;
    this.email = email;
    this.emailInputLayout = emailInputLayout;
    this.loginProgress = loginProgress;
    this.nextStep = nextStep;
    this.privacyAgreement = privacyAgreement;
    this.toolBar = toolBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCreateAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCreateAccountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params from that parent
    // while keeping the inflated root, not the parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.fragment_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There is no null check, so a null rootView fails with a NullPointerException at the first
   * findViewById call. id always holds the most recently requested ID, which lets the error path
   * name the view that was missing.
   */
  public static FragmentCreateAccountBinding bind(View rootView) {
    int id;
    // Every break jumps past the return to the error lines below, so no later lookups run once one
    // view is missing.
    missingId: {
      id = R.id.create_account_hint;
      TextView createAccountHint = rootView.findViewById(id);
      if (createAccountHint == null) {
        break missingId;
      }

      id = R.id.create_account_label;
      TextView createAccountLabel = rootView.findViewById(id);
      if (createAccountLabel == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      // For example, if the hint, the label and the email field are found but this layout is not,
      // id is R.id.email_input_layout when the break runs, the exception names that ID, and
      // next_step and the views after it are never looked up.
      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = rootView.findViewById(id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.img_create_account;
      ImageView imgCreateAccount = rootView.findViewById(id);
      if (imgCreateAccount == null) {
        break missingId;
      }

      id = R.id.ll_login_progress;
      LinearLayout loginProgress = rootView.findViewById(id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.next_step;
      JButtonView nextStep = rootView.findViewById(id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.privacy_agreement_new;
      LoginPrivacyAgreementView privacyAgreement = rootView.findViewById(id);
      if (privacyAgreement == null) {
        break missingId;
      }

      id = R.id.sign_up_progress;
      MagicProgressBar signUpProgress = rootView.findViewById(id);
      if (signUpProgress == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException even when every child exists.
      return new FragmentCreateAccountBinding((ConstraintLayout) rootView, createAccountHint,
          createAccountLabel, email, emailInputLayout, imgCreateAccount, loginProgress, nextStep,
          privacyAgreement, signUpProgress, toolBar);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and it
    // throws Resources.NotFoundException if the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
