/*
 * Binds the fragment_enter_new_email layout, rooted at a RelativeLayout, to typed fields, so
 * callers can reach its views directly. The inflate overloads create the tree and pass it to bind.
 * bind looks up five ids in order and stops with a NullPointerException naming the first one that
 * is absent. A holder is returned only after every lookup succeeds.
 */
package com.alvetro.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvetro.profile.R;
import com.bravomex.widget.button.JButtonView;

public final class FragmentEnterNewEmailBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final JButtonView btnNextStep;

    /**
     * The editable field, found by its own id email rather than through emailInputLayout, so both
     * ids must be present in the layout.
     */
    @NonNull
    public final TextInputEditText email;

    /**
     * The material wrapper around the field; bind checks it separately after email.
     */
    @NonNull
    public final TextInputLayout emailInputLayout;

    @NonNull
    public final Toolbar toolBar;

    /**
     * Stores the views it is given with no lookup or null check.
     */
    public FragmentEnterNewEmailBinding(@NonNull RelativeLayout rootView,
            @NonNull JButtonView btnNextStep, @NonNull TextInputEditText email,
            @NonNull TextInputLayout emailInputLayout,
            @NonNull TextView signupPageTextEnterEmail, @NonNull Toolbar toolBar) {
        this.rootView = rootView;
        this.btnNextStep = btnNextStep;
        this.email = email;
        this.emailInputLayout = emailInputLayout;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEnterNewEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnterNewEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout root is returned because attachToRoot is false; attaching, if asked for,
        // happens on the next lines.
        View root = inflater.inflate(R.layout.fragment_enter_new_email, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnterNewEmailBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Checked in the order btn_next_step, email, email_input_layout,
        // signup_page_text_enter_email, tool_bar; the first absent id ends the search.
        missingId: {
            id = R.id.btn_next_step;
            JButtonView btnNextStep = rootView.findViewById(id);
            if (btnNextStep == null) {
                break missingId;
            }

            id = R.id.email;
            TextInputEditText email = rootView.findViewById(id);
            if (email == null) {
                break missingId;
            }

            id = R.id.email_input_layout;
            TextInputLayout emailInputLayout = rootView.findViewById(id);
            if (emailInputLayout == null) {
                break missingId;
            }

            id = R.id.signup_page_text_enter_email;
            TextView signupPageTextEnterEmail = rootView.findViewById(id);
            if (signupPageTextEnterEmail == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            Toolbar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            // Reached only when all five views were found; the root must be a RelativeLayout for
            // this cast to pass.
            return new FragmentEnterNewEmailBinding((RelativeLayout) rootView, btnNextStep, email,
                    emailInputLayout, signupPageTextEnterEmail, toolBar);
        }
        // Builds the error text from the resource name of the id that failed, so the message names
        // the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
