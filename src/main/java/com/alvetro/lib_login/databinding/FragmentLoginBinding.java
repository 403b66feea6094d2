/*
 * Provides typed access to the fragment_login layout: the email input and its layout, the
 * next-step button, a LoginPrivacyAgreementView and the toolbar, with a ConstraintLayout as root.
 * The inflate overloads inflate the layout and delegate to bind. bind insists on seven views,
 * including create_account_label and img_enter_password, before building the instance. A missing
 * view ends binding with a NullPointerException that names its id.
 */
package com.alvetro.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvetro.lib_login.R;
import com.alvetro.login.widget.LoginPrivacyAgreementView;
import com.bravomex.widget.button.JButtonView;

public final class FragmentLoginBinding implements ViewBinding {
    public final TextInputEditText emailInput;
    public final TextInputLayout emailInputLayout;
    public final JButtonView nextStepButton;
    public final LoginPrivacyAgreementView privacyAgreementView;
    public final ConstraintLayout rootLayout;
    public final Toolbar toolbar;

    /**
     * Constructor arguments line up with the order of lookups in bind, beginning with
     * create_account_label and ending with tool_bar.
     */
    public FragmentLoginBinding(ConstraintLayout rootLayout, TextView createAccountLabel, TextInputEditText emailInput, TextInputLayout emailInputLayout, ImageView enterPasswordImage, JButtonView nextStep, LoginPrivacyAgreementView privacyAgreementNew, Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.emailInput = emailInput;
        this.emailInputLayout = emailInputLayout;
        this.nextStepButton = nextStep;
        this.privacyAgreementView = privacyAgreementNew;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and leaves the view detached.
        return inflate(inflater, null, false);
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes root the layout's own top view, so bind searches the right
        // tree. A supplied parent only provides layout params.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            // Attaching by hand requires a non-null parent; a null parent with attachToParent true
            // fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup for privacy_agreement_new expects a LoginPrivacyAgreementView. findViewById's
     * result is cast on assignment, so a view of another class at that id throws
     * ClassCastException rather than being reported as missing.
     */
    public static FragmentLoginBinding bind(View rootView) {
        // id holds the view id that was looked up last, so a failed lookup can be reported
        int id;
        id = R.id.create_account_label;
        TextView createAccountLabel = rootView.findViewById(id);
        if (createAccountLabel != null) {
            id = R.id.email;
            TextInputEditText emailInput = rootView.findViewById(id);
            if (emailInput != null) {
                id = R.id.email_input_layout;
                TextInputLayout emailInputLayout = rootView.findViewById(id);
                if (emailInputLayout != null) {
                    id = R.id.img_enter_password;
                    ImageView enterPasswordImage = rootView.findViewById(id);
                    if (enterPasswordImage != null) {
                        id = R.id.next_step;
                        JButtonView nextStep = rootView.findViewById(id);
                        if (nextStep != null) {
                            id = R.id.privacy_agreement_new;
                            LoginPrivacyAgreementView privacyAgreementNew = rootView.findViewById(id);
                            if (privacyAgreementNew != null) {
                                id = R.id.tool_bar;
                                Toolbar toolbar = rootView.findViewById(id);
                                if (toolbar != null) {
                                    // All seven views were found at this point. The root is cast
                                    // to ConstraintLayout, which fails if the layout root has
                                    // another type.
                                    return new FragmentLoginBinding((ConstraintLayout) rootView, createAccountLabel, emailInput, emailInputLayout, enterPasswordImage, nextStep, privacyAgreementNew, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, when email_input_layout is absent, id still holds R.id.email_input_layout
        // and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
