/*
 * Binds the activity_enter_old_pwd layout to typed references for its button, password field and
 * toolbar. The inflate overloads inflate the layout unattached, add it to a parent when asked, and
 * pass the root to bind. bind looks up six required child IDs in order and constructs the binding
 * only when all six are found. A missing view stops the sequence, and its resource name goes into
 * a NullPointerException.
 */
package com.alvetro.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvetro.profile.R;
import com.bravomex.widget.button.JButtonView;

import androidx.viewbinding.ViewBinding;

/** A view binding for the {@code activity_enter_old_pwd.xml} layout resource. */
public final class ActivityEnterOldPwdBinding implements ViewBinding {
    /**
     * Layout root returned by getRoot.
     */
    @NonNull public final ConstraintLayout root;

    @NonNull public final JButtonView nextStep;

    @NonNull public final TextInputEditText password;

    @NonNull public final Toolbar toolBar;

    /**
     * enterPasswordLabel, forgetPassword and passwordInputLayout are validated by bind but not
     * kept, so only nextStep, password and toolBar are reachable as fields.
     */
    public ActivityEnterOldPwdBinding(@NonNull ConstraintLayout root,
            @NonNull TextView enterPasswordLabel, @NonNull TextView forgetPassword,
            @NonNull JButtonView nextStep, @NonNull TextInputEditText password,
            @NonNull TextInputLayout passwordInputLayout, @NonNull Toolbar toolBar) {
        this.root = root;
        this.nextStep = nextStep;
        this.password = password;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /** Inflates {@link ActivityEnterOldPwdBinding} for the given {@link LayoutInflater}. */
    @NonNull
    public static ActivityEnterOldPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates {@link ActivityEnterOldPwdBinding} for the given {@link LayoutInflater}. */
    @NonNull
    public static ActivityEnterOldPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and attaching by hand lets a parent contribute layout params
        // without the inflater adding the view itself.
        View root = inflater.inflate(R.layout.activity_enter_old_pwd, parent, false);
        // A true flag with a null parent would make addView fail, so callers that attach must pass
        // a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the given {@code View} to a new instance of {@link ActivityEnterOldPwdBinding}. */
    @NonNull
    public static ActivityEnterOldPwdBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so the code after the labeled block knows which
        // view was missing.
        int id;
        missingId: {
            id = R.id.enter_password_label;
            TextView enterPasswordLabel = rootView.findViewById(id);
            if (enterPasswordLabel == null) {
                break missingId;
            }

            id = R.id.forget_password;
            TextView forgetPassword = rootView.findViewById(id);
            if (forgetPassword == null) {
                break missingId;
            }

            // Example: with next_step absent, the label and forget-password lookups pass, the
            // break happens here, and the error reports next_step's resource name.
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

            id = R.id.tool_bar;
            Toolbar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout for this cast to succeed.
            return new ActivityEnterOldPwdBinding((ConstraintLayout) rootView, enterPasswordLabel,
                    forgetPassword, nextStep, password, passwordInputLayout, toolBar);
        }
        // Reached only through a break, so id names the first missing view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
