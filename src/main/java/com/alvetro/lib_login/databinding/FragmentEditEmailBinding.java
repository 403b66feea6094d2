/*
 * Gives typed handles to the views of the fragment_edit_email layout, so a fragment can reach the
 * email field, its input layout, the next-step button and the toolbar without doing its own id
 * lookups. Both inflate overloads build the view tree and hand its root to bind. bind checks five
 * ids in a fixed order and either returns a filled instance or throws, naming the first id it
 * could not find. getRoot returns the RelativeLayout that bind cast the root to.
 */
package com.alvetro.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvetro.lib_login.R;
import com.bravomex.widget.button.JButtonView;

public final class FragmentEditEmailBinding implements ViewBinding {
    public final JButtonView nextStepButton;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailInputLayout;
    public final RelativeLayout rootLayout;
    public final Toolbar toolbar;

    public FragmentEditEmailBinding(RelativeLayout rootLayout, JButtonView nextStepButton, TextInputEditText emailInput, TextInputLayout emailInputLayout, TextView signupPageTextEnterEmail, Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.nextStepButton = nextStepButton;
        this.emailInput = emailInput;
        this.emailInputLayout = emailInputLayout;
        this.toolbar = toolbar;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    public static FragmentEditEmailBinding inflate(LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    public static FragmentEditEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than the
        // parent. A non-null parent still supplies layout params, and attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.fragment_edit_email, parent, false);
        if (attachToParent) {
            // This branch runs only when attachToParent is true, and it needs a non-null parent or
            // this call fails.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEditEmailBinding bind(View rootView) {
        // id holds the view id that was looked up last, so a failed lookup can be reported
        int id;
        id = R.id.btn_next_step;
        JButtonView nextStepButton = rootView.findViewById(id);
        if (nextStepButton != null) {
            id = R.id.email;
            TextInputEditText emailInput = rootView.findViewById(id);
            if (emailInput != null) {
                id = R.id.email_input_layout;
                TextInputLayout emailInputLayout = rootView.findViewById(id);
                if (emailInputLayout != null) {
                    id = R.id.signup_page_text_enter_email;
                    TextView signupPageTextEnterEmail = rootView.findViewById(id);
                    if (signupPageTextEnterEmail != null) {
                        id = R.id.tool_bar;
                        Toolbar toolbar = rootView.findViewById(id);
                        if (toolbar != null) {
                            // rootView must itself be a RelativeLayout, or this cast throws
                            // ClassCastException even after all five views were found.
                            return new FragmentEditEmailBinding((RelativeLayout) rootView, nextStepButton, emailInput, emailInputLayout, signupPageTextEnterEmail, toolbar);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
