/*
 * Bundles typed references to the views of the fragment_email_verfication_code layout: the code
 * entry view, the resend, hint and privacy texts, the next-step button and the toolbar. inflate
 * builds the tree and passes its root to bind. bind requires nine views, including an ImageView
 * and a MagicProgressBar that it also passes to the constructor, and returns an instance only when
 * all nine are present. getRoot hands back the ConstraintLayout root.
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

import com.alvetro.base.widget.NewOnboardingVerificationCodeView;
import com.alvetro.base.widget.magicprogress.MagicProgressBar;
import com.alvetro.lib_login.R;
import com.bravomex.widget.button.JButtonView;

public final class FragmentEmailVerficationCodeBinding implements ViewBinding {
    public final TextView enterCodeLabel;
    public final JButtonView nextStepButton;
    public final Toolbar toolbar;
    public final TextView privacyAgreementText;
    public final TextView resendCodeText;
    public final TextView verificationCodeHintText;
    public final NewOnboardingVerificationCodeView verificationCodeView;
    public final ConstraintLayout rootLayout;

    /**
     * Arguments arrive in the same order that bind looks the views up. Because several of them
     * share the TextView type, swapping two of them in either place would still compile but wire
     * the wrong view to a field.
     */
    public FragmentEmailVerficationCodeBinding(ConstraintLayout rootLayout, TextView enterVerificationCode, ImageView imVerificationCode, JButtonView nextStep, MagicProgressBar signUpProgress, Toolbar toolbar, TextView tvPrivacyAgreement, TextView tvResendCode, TextView tvVerificationCodeHint, NewOnboardingVerificationCodeView verificationCode) {
        this.rootLayout = rootLayout;
        this.enterCodeLabel = enterVerificationCode;
        this.nextStepButton = nextStep;
        this.toolbar = toolbar;
        this.privacyAgreementText = tvPrivacyAgreement;
        this.resendCodeText = tvResendCode;
        this.verificationCodeHintText = tvVerificationCodeHint;
        this.verificationCodeView = verificationCode;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static FragmentEmailVerficationCodeBinding inflate(LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static FragmentEmailVerficationCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps root as the layout's top view, not the parent,
        // so bind searches from the right view. The parent, when given, only contributes layout
        // params.
        View root = inflater.inflate(R.layout.fragment_email_verfication_code, parent, false);
        if (attachToParent) {
            // Callers must pass a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run top to bottom, and each is nested in the success of the one before. For example,
     * if enter_verification_code and im_verification_code exist but next_step does not, control
     * leaves the nest with id equal to R.id.next_step, and that id is reported. findViewById also
     * matches rootView itself, not only its descendants.
     */
    public static FragmentEmailVerficationCodeBinding bind(View rootView) {
        // id holds the view id that was looked up last, so a failed lookup can be reported
        int id;
        id = R.id.enter_verification_code;
        TextView enterVerificationCode = rootView.findViewById(id);
        if (enterVerificationCode != null) {
            id = R.id.im_verification_code;
            ImageView imVerificationCode = rootView.findViewById(id);
            if (imVerificationCode != null) {
                id = R.id.next_step;
                JButtonView nextStep = rootView.findViewById(id);
                if (nextStep != null) {
                    id = R.id.sign_up_progress;
                    MagicProgressBar signUpProgress = rootView.findViewById(id);
                    if (signUpProgress != null) {
                        id = R.id.tool_bar;
                        Toolbar toolbar = rootView.findViewById(id);
                        if (toolbar != null) {
                            id = R.id.tv_privacy_agreement;
                            TextView tvPrivacyAgreement = rootView.findViewById(id);
                            if (tvPrivacyAgreement != null) {
                                id = R.id.tv_resend_code;
                                TextView tvResendCode = rootView.findViewById(id);
                                if (tvResendCode != null) {
                                    id = R.id.tv_verification_code_hint;
                                    TextView tvVerificationCodeHint = rootView.findViewById(id);
                                    if (tvVerificationCodeHint != null) {
                                        id = R.id.verification_code;
                                        NewOnboardingVerificationCodeView verificationCode = rootView.findViewById(id);
                                        if (verificationCode != null) {
                                            // The cast needs the layout's root to be a
                                            // ConstraintLayout; any other root type throws
                                            // ClassCastException here even though every lookup
                                            // succeeded.
                                            return new FragmentEmailVerficationCodeBinding((ConstraintLayout) rootView, enterVerificationCode, imVerificationCode, nextStep, signUpProgress, toolbar, tvPrivacyAgreement, tvResendCode, tvVerificationCodeHint, verificationCode);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form, so the message reads like "Missing
        // required view with ID: <package>:id/next_step".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
