/*
 * Gives typed access to the views of the fragment_enter_email_code layout, whose root is a
 * ConstraintLayout. The inflate overloads create the tree and pass it to bind. bind checks six ids
 * under the root in a fixed order and builds the holder only once all six are found. If one is
 * absent, it throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.alvetro.base.widget.NewOnboardingVerificationCodeView;
import com.alvetro.profile.R;
import com.bravomex.widget.button.JButtonView;

public final class FragmentEnterEmailCodeBinding implements ViewBinding {
    /**
     * The object passed to bind, cast there to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final JButtonView nextStep;

    @NonNull
    public final Toolbar toolBar;

    /**
     * Found under the id tv_resend_code, so the field name and the layout id differ; renaming the
     * id in the layout means changing the lookup in bind, not this field.
     */
    @NonNull
    public final TextView resendCode;

    @NonNull
    public final TextView verificationCodeHint;

    /**
     * Typed as NewOnboardingVerificationCodeView, so the view at id verification_code must be of
     * that class, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final NewOnboardingVerificationCodeView verificationCode;

    /**
     * Takes the views as found by bind and stores them with no further checks.
     */
    public FragmentEnterEmailCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView enterVerificationCode,
            @NonNull JButtonView nextStep, @NonNull Toolbar toolBar, @NonNull TextView resendCode,
            @NonNull TextView verificationCodeHint,
            @NonNull NewOnboardingVerificationCodeView verificationCode) {
        this.rootView = rootView;
        this.nextStep = nextStep;
        this.toolBar = toolBar;
        this.resendCode = resendCode;
        this.verificationCodeHint = verificationCodeHint;
        this.verificationCode = verificationCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEnterEmailCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnterEmailCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the layout root itself comes back; parent only shapes the
        // root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_enter_email_code, parent, false);
        if (attachToParent) {
            // The caller must pass a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnterEmailCodeBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The lookup order here is enter_verification_code, next_step, tool_bar, tv_resend_code,
        // tv_verification_code_hint, verification_code, and it decides which id the error names
        // when several are missing.
        missingId: {
            id = R.id.enter_verification_code;
            TextView enterVerificationCode = rootView.findViewById(id);
            if (enterVerificationCode == null) {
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

            id = R.id.tv_resend_code;
            TextView resendCode = rootView.findViewById(id);
            if (resendCode == null) {
                break missingId;
            }

            // Found under the id tv_verification_code_hint, which has a prefix the field name
            // lacks.
            id = R.id.tv_verification_code_hint;
            TextView verificationCodeHint = rootView.findViewById(id);
            if (verificationCodeHint == null) {
                break missingId;
            }

            id = R.id.verification_code;
            NewOnboardingVerificationCodeView verificationCode = rootView.findViewById(id);
            if (verificationCode == null) {
                break missingId;
            }

            // The root is cast only after all six lookups pass, so a wrong root type shows up as
            // ClassCastException here rather than as a missing-view error.
            return new FragmentEnterEmailCodeBinding((ConstraintLayout) rootView,
                    enterVerificationCode, nextStep, toolBar, resendCode, verificationCodeHint,
                    verificationCode);
        }
        // Resolves the failed numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
