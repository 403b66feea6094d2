/*
 * Resolves the views of the fragment_create_baby layout into a binding rooted at a
 * ConstraintLayout. inflate creates the tree and hands it to bind. bind requires eight child IDs,
 * checked in a fixed order, and throws naming the first one absent. The fields expose the input
 * frame, the time-picker text container, the next-step button and the toolbar.
 */
package com.alvetro.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvetro.lib_login.R;
import com.bravomex.widget.button.JButtonView;

import androidx.viewbinding.ViewBinding;

public final class FragmentCreateBabyBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout babyInputLayout;

  public final LinearLayout timePickerText;

  public final JButtonView nextStep;

  public final Toolbar toolBar;

  public FragmentCreateBabyBinding(ConstraintLayout rootView, FrameLayout babyInputLayout,
      TextView createBabyHint, TextView createBabyLabel, ImageView imgCreateBabyBirthday,
      LinearLayout loginProgress, LinearLayout timePickerText, JButtonView nextStep,
      Toolbar toolBar) {
    this.rootView = rootView;
    this.babyInputLayout = babyInputLayout;
    this.timePickerText = timePickerText;
    this.nextStep = nextStep;
    this.toolBar = toolBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCreateBabyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCreateBabyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards keeps bind working on the
    // layout root, whether or not a parent is given.
    View root = inflater.inflate(R.layout.fragment_create_baby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null rootView fails at the first findViewById with a NullPointerException. id tracks the ID
   * currently being looked up so the error message can report it.
   */
  public static FragmentCreateBabyBinding bind(View rootView) {
    int id;
    // A break out of this block skips the return and goes straight to the exception, leaving the
    // remaining lookups undone.
    missingId: {
      id = R.id.baby_input_layout;
      FrameLayout babyInputLayout = rootView.findViewById(id);
      if (babyInputLayout == null) {
        break missingId;
      }

      id = R.id.create_baby_hint;
      TextView createBabyHint = rootView.findViewById(id);
      if (createBabyHint == null) {
        break missingId;
      }

      id = R.id.create_baby_label;
      TextView createBabyLabel = rootView.findViewById(id);
      if (createBabyLabel == null) {
        break missingId;
      }

      id = R.id.img_create_baby_birthday;
      ImageView imgCreateBabyBirthday = rootView.findViewById(id);
      if (imgCreateBabyBirthday == null) {
        break missingId;
      }

      id = R.id.ll_login_progress;
      LinearLayout loginProgress = rootView.findViewById(id);
      if (loginProgress == null) {
        break missingId;
      }

      // This is the sixth lookup: if it is the only view absent, the first five were all found, id
      // equals R.id.ll_time_picker_text at the break, and next_step and tool_bar are never
      // searched for.
      id = R.id.ll_time_picker_text;
      LinearLayout timePickerText = rootView.findViewById(id);
      if (timePickerText == null) {
        break missingId;
      }

      id = R.id.next_step;
      JButtonView nextStep = rootView.findViewById(id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all eight views exist; the ConstraintLayout cast can still throw
      // ClassCastException if the layout root has another type.
      return new FragmentCreateBabyBinding((ConstraintLayout) rootView, babyInputLayout,
          createBabyHint, createBabyLabel, imgCreateBabyBirthday, loginProgress, timePickerText,
          nextStep, toolBar);
    }
    // The numeric ID is converted to its resource name for a readable message; an ID with no name
    // would make getResourceName itself throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
