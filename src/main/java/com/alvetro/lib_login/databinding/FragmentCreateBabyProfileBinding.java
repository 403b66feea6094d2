/*
 * Resolves the views of the fragment_create_baby_profile layout into a binding rooted at a
 * ConstraintLayout. inflate builds the tree and passes it to bind, which looks up nine child IDs
 * in order and aborts at the first one not found. Once the binding exists, its fields give access
 * to the baby profile text input, the next-step button, the "not now" text view and the toolbar.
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
import com.alvetro.lib_login.R;
import com.bravomex.widget.button.JButtonView;

import androidx.viewbinding.ViewBinding;

public final class FragmentCreateBabyProfileBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextInputEditText babyProfile;

  public final JButtonView nextStep;

  public final TextView notNow;

  public final Toolbar toolBar;

  /**
   * The parameter order mirrors the order of the lookups in bind.
   */
  public FragmentCreateBabyProfileBinding(ConstraintLayout rootView,
      TextInputLayout babyNameInputLayout, TextInputEditText babyProfile,
      TextView createBabyProfileHint, TextView createBabyProfileLabel, ImageView imgCreateBabyIcon,
      LinearLayout loginProgress, JButtonView nextStep, TextView notNow, Toolbar toolBar) {
    this.rootView = rootView;
    this.babyProfile = babyProfile;
    this.nextStep = nextStep;
    this.notNow = notNow;
    this.toolBar = toolBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCreateBabyProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCreateBabyProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards if asked, so bind always gets the
    // inflated root; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_create_baby_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Calling findViewById on a null rootView throws a NullPointerException before any check runs.
   * Each lookup first stores its ID in id, so when a view is absent id names it.
   */
  public static FragmentCreateBabyProfileBinding bind(View rootView) {
    int id;
    // Breaking out of this labeled block bypasses the return, and only the exception lines after
    // the block remain to run.
    missingId: {
      id = R.id.baby_name_input_layout;
      TextInputLayout babyNameInputLayout = rootView.findViewById(id);
      if (babyNameInputLayout == null) {
        break missingId;
      }

      id = R.id.baby_profile;
      TextInputEditText babyProfile = rootView.findViewById(id);
      if (babyProfile == null) {
        break missingId;
      }

      id = R.id.create_baby_profile_hint;
      TextView createBabyProfileHint = rootView.findViewById(id);
      if (createBabyProfileHint == null) {
        break missingId;
      }

      id = R.id.create_baby_profile_label;
      TextView createBabyProfileLabel = rootView.findViewById(id);
      if (createBabyProfileLabel == null) {
        break missingId;
      }

      id = R.id.img_create_baby_icon;
      ImageView imgCreateBabyIcon = rootView.findViewById(id);
      if (imgCreateBabyIcon == null) {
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

      // Eighth of nine lookups. If every earlier view resolved but not_now is missing, id holds
      // R.id.not_now, the block is left, tool_bar is never looked up, and the message names
      // not_now.
      id = R.id.not_now;
      TextView notNow = rootView.findViewById(id);
      if (notNow == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // Executed only after all nine views are found; a root that is not a ConstraintLayout then
      // fails the cast with ClassCastException.
      return new FragmentCreateBabyProfileBinding((ConstraintLayout) rootView, babyNameInputLayout,
          babyProfile, createBabyProfileHint, createBabyProfileLabel, imgCreateBabyIcon,
          loginProgress, nextStep, notNow, toolBar);
    }
    // The message is built from the resource name of the failing ID rather than its number;
    // getResourceName throws Resources.NotFoundException for an ID with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
