/*
 * Binds the activity_enter_new_pwd layout to typed view references. The three-argument inflate
 * inflates the layout unattached, optionally adds it to the parent, and hands the root to bind.
 * bind checks eleven child IDs in a fixed sequence and builds the binding only when every one is
 * found. On the first miss it breaks out of the labeled block, turns the ID still held in id into
 * its resource name, and throws a NullPointerException carrying that name.
 */
package com.alvetro.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvetro.profile.R;
import com.bravomex.widget.button.JButtonView;

import androidx.viewbinding.ViewBinding;

/** A view binding for the {@code activity_enter_new_pwd.xml} layout resource. */
public final class ActivityEnterNewPwdBinding implements ViewBinding {
    /**
     * The inflated ConstraintLayout root, also returned by getRoot.
     */
    @NonNull public final ConstraintLayout root;

    @NonNull public final TextInputEditText confirmPassword;

    @NonNull public final JButtonView nextStep;

    @NonNull public final TextInputEditText password;

    @NonNull public final TextView requirement;

    @NonNull public final TextView requirementLabel;

    @NonNull public final Toolbar toolBar;

    /**
     * confirmPasswordInputLayout, createPasswordLabel, passwordInputLayout, requirementBg and
     * requirementBottomSpace are required by bind but not stored as fields.
     */
    public ActivityEnterNewPwdBinding(@NonNull ConstraintLayout root,
            @NonNull TextInputEditText confirmPassword,
            @NonNull TextInputLayout confirmPasswordInputLayout,
            @NonNull TextView createPasswordLabel, @NonNull JButtonView nextStep,
            @NonNull TextInputEditText password, @NonNull TextInputLayout passwordInputLayout,
            @NonNull TextView requirement, @NonNull ImageFilterView requirementBg,
            @NonNull Space requirementBottomSpace, @NonNull TextView requirementLabel,
            @NonNull Toolbar toolBar) {
        this.root = root;
        this.confirmPassword = confirmPassword;
        this.nextStep = nextStep;
        this.password = password;
        this.requirement = requirement;
        this.requirementLabel = requirementLabel;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /** Inflates {@link ActivityEnterNewPwdBinding} for the given {@link LayoutInflater}. */
    @NonNull
    public static ActivityEnterNewPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the caller is responsible for placing the returned root in a
        // view hierarchy.
        return inflate(inflater, null, false);
    }

    /** Inflates {@link ActivityEnterNewPwdBinding} for the given {@link LayoutInflater}. */
    @NonNull
    public static ActivityEnterNewPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag defers attaching to the addView call below, while a given parent still
        // supplies layout params during inflation.
        View root = inflater.inflate(R.layout.activity_enter_new_pwd, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the given {@code View} to a new instance of {@link ActivityEnterNewPwdBinding}. */
    @NonNull
    public static ActivityEnterNewPwdBinding bind(@NonNull View rootView) {
        // Set before each lookup, so that after a break it identifies the missing view.
        int id;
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

            id = R.id.next_step;
            // The assignment depends on findViewById's generic return type, so a view of another
            // class under this ID fails with ClassCastException rather than being skipped.
            JButtonView nextStep = rootView.findViewById(id);
            if (nextStep == null) {
                break missingId;
            }

            id = R.id.password;
            // Example: if password is missing, the first four lookups succeed, the break happens
            // here, and the thrown message carries the resource name of R.id.password.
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

            // Casting requires the layout's root to be a ConstraintLayout.
            return new ActivityEnterNewPwdBinding((ConstraintLayout) rootView, confirmPassword,
                    confirmPasswordInputLayout, createPasswordLabel, nextStep, password,
                    passwordInputLayout, requirement, requirementBg, requirementBottomSpace,
                    requirementLabel, toolBar);
        }
        // The full package:type/entry resource name makes the missing view identifiable in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
