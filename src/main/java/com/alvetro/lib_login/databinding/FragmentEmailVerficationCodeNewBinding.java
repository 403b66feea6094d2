/*
 * Maps the fragment_email_verfication_code_new layout to typed fields for its code entry view, the
 * resend, hint and privacy texts, the next-step button and the toolbar. inflate creates the tree
 * and forwards its root to bind. bind looks up seven ids in order and builds an instance only when
 * all are found; otherwise it throws a NullPointerException that names the missing id. Unlike
 * FragmentEmailVerficationCodeBinding, bind here never looks up im_verification_code or
 * sign_up_progress, so a layout lacking them still binds.
 */
package com.alvetro.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvetro.base.widget.NewOnboardingVerificationCodeView;
import com.alvetro.lib_login.R;
import com.bravomex.widget.button.JButtonView;

public final class FragmentEmailVerficationCodeNewBinding implements ViewBinding {
    public final JButtonView nextStepButton;
    public final Toolbar toolbar;
    public final TextView privacyAgreementText;
    public final TextView resendCodeText;
    public final TextView verificationCodeHintText;
    public final NewOnboardingVerificationCodeView verificationCodeView;
    public final ConstraintLayout rootLayout;

    /**
     * The first argument must be the same view as the binding's root, since getRoot returns it
     * as-is.
     */
    public FragmentEmailVerficationCodeNewBinding(ConstraintLayout rootLayout, TextView enterCodeLabel, JButtonView nextStepButton, Toolbar toolbar, TextView privacyAgreementText, TextView resendCodeText, TextView verificationCodeHintText, NewOnboardingVerificationCodeView verificationCodeView) {
        this.rootLayout = rootLayout;
        this.nextStepButton = nextStepButton;
        this.toolbar = toolbar;
        this.privacyAgreementText = privacyAgreementText;
        this.resendCodeText = resendCodeText;
        this.verificationCodeHintText = verificationCodeHintText;
        this.verificationCodeView = verificationCodeView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static FragmentEmailVerficationCodeNewBinding inflate(LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
        return inflate(inflater, null, false);
    }

    public static FragmentEmailVerficationCodeNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so root is the inflated layout itself. With true, inflate would
        // return the parent and bind would search from the wrong view.
        View root = inflater.inflate(R.layout.fragment_email_verfication_code_new, parent, false);
        if (attachToParent) {
            // parent must be non-null here, since this branch runs only when attachToParent is
            // true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * There are seven nested checks, and the earliest null result ends the search with id still
     * set to that lookup. For example, a layout missing tv_resend_code leaves id at
     * R.id.tv_resend_code even if the later views exist.
     */
    public static FragmentEmailVerficationCodeNewBinding bind(View rootView) {
        // id holds the view id that was looked up last, so a failed lookup can be reported
        int id;
        id = R.id.enter_verification_code;
        TextView enterCodeLabel = rootView.findViewById(id);
        if (enterCodeLabel != null) {
            id = R.id.next_step;
            JButtonView nextStepButton = rootView.findViewById(id);
            if (nextStepButton != null) {
                id = R.id.tool_bar;
                Toolbar toolbar = rootView.findViewById(id);
                if (toolbar != null) {
                    id = R.id.tv_privacy_agreement;
                    TextView privacyAgreementText = rootView.findViewById(id);
                    if (privacyAgreementText != null) {
                        id = R.id.tv_resend_code;
                        TextView resendCodeText = rootView.findViewById(id);
                        if (resendCodeText != null) {
                            id = R.id.tv_verification_code_hint;
                            TextView verificationCodeHintText = rootView.findViewById(id);
                            if (verificationCodeHintText != null) {
                                id = R.id.verification_code;
                                NewOnboardingVerificationCodeView verificationCodeView = rootView.findViewById(id);
                                if (verificationCodeView != null) {
                                    // The root must be a ConstraintLayout for this cast to
                                    // succeed.
                                    return new FragmentEmailVerficationCodeNewBinding((ConstraintLayout) rootView, enterCodeLabel, nextStepButton, toolbar, privacyAgreementText, resendCodeText, verificationCodeHintText, verificationCodeView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only after a lookup returned null, so id names the absent view,
        // not the last view that was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
