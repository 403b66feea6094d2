/*
 * Holds typed references to the fragment_login_enter_password layout: the password field and its
 * input layout, the password_show ImageView and LinearLayout, the forget-password and privacy
 * texts, the next-step button and the toolbar. inflate creates the tree and passes its root to
 * bind. bind demands eleven views in a fixed order and constructs the binding only when every one
 * is present. The first absent id stops binding with a NullPointerException that names it, and
 * getRoot returns the ConstraintLayout root.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alvetro.lib_login.R;
import com.bravomex.widget.button.JButtonView;

public final class FragmentLoginEnterPasswordBinding implements ViewBinding {
    public final TextView forgetPasswordText;
    public final ImageView passwordShowIcon;
    public final LinearLayout passwordShowLayout;
    public final JButtonView nextStepButton;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordInputLayout;
    public final TextView privacyAgreementText;
    public final Toolbar toolbar;
    public final ConstraintLayout rootLayout;

    /**
     * Takes twelve arguments: the root first, then the eleven views in bind's lookup order.
     * Several are TextView or ImageView, so a misordered call still compiles and silently wires
     * the wrong view.
     */
    public FragmentLoginEnterPasswordBinding(ConstraintLayout rootLayout, TextView enterPasswordLabel, TextView forgetPassword, ImageView enterPasswordImage, ImageView passwordShowIcon, LinearLayout passwordShowLayout, JButtonView nextStep, TextInputEditText password, TextInputLayout passwordInputLayout, TextView privacyAgreementText, Toolbar toolbar, TextView tvPasswordShow) {
        this.rootLayout = rootLayout;
        this.forgetPasswordText = forgetPassword;
        this.passwordShowIcon = passwordShowIcon;
        this.passwordShowLayout = passwordShowLayout;
        this.nextStepButton = nextStep;
        this.passwordInput = password;
        this.passwordInputLayout = passwordInputLayout;
        this.privacyAgreementText = privacyAgreementText;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static FragmentLoginEnterPasswordBinding inflate(LayoutInflater inflater) {
        // Null parent and no attachment, so the root receives no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static FragmentLoginEnterPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root itself, which bind
        // needs. Any parent supplied here contributes only layout params.
        View root = inflater.inflate(R.layout.fragment_login_enter_password, parent, false);
        if (attachToParent) {
            // Requires parent != null; attachToParent true with a null parent fails on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups are nested eleven deep, each entered only if the previous view was found. For
     * example, if the first five resolve and next_step is absent, id ends at R.id.next_step and
     * later ids such as password are never checked. Results are cast on assignment, so a view of
     * the wrong class at any id fails with ClassCastException.
     */
    public static FragmentLoginEnterPasswordBinding bind(View rootView) {
        // id holds the view id that was looked up last, so a failed lookup can be reported
        int id;
        id = R.id.enter_password_label;
        TextView enterPasswordLabel = rootView.findViewById(id);
        if (enterPasswordLabel != null) {
            id = R.id.forget_password;
            TextView forgetPassword = rootView.findViewById(id);
            if (forgetPassword != null) {
                id = R.id.img_enter_password;
                ImageView enterPasswordImage = rootView.findViewById(id);
                if (enterPasswordImage != null) {
                    id = R.id.iv_password_show;
                    ImageView ivPasswordShow = rootView.findViewById(id);
                    if (ivPasswordShow != null) {
                        id = R.id.ll_password_show;
                        LinearLayout llPasswordShow = rootView.findViewById(id);
                        if (llPasswordShow != null) {
                            id = R.id.next_step;
                            JButtonView nextStep = rootView.findViewById(id);
                            if (nextStep != null) {
                                id = R.id.password;
                                TextInputEditText password = rootView.findViewById(id);
                                if (password != null) {
                                    id = R.id.password_input_layout;
                                    TextInputLayout passwordInputLayout = rootView.findViewById(id);
                                    if (passwordInputLayout != null) {
                                        id = R.id.privacy_agreement;
                                        TextView privacyAgreement = rootView.findViewById(id);
                                        if (privacyAgreement != null) {
                                            id = R.id.tool_bar;
                                            // The tool_bar lookup must yield the androidx
                                            // appcompat Toolbar; a platform android.widget.Toolbar
                                            // at that id is a different class and fails the
                                            // assignment.
                                            Toolbar toolBar = rootView.findViewById(id);
                                            if (toolBar != null) {
                                                id = R.id.tv_password_show;
                                                TextView tvPasswordShow = rootView.findViewById(id);
                                                if (tvPasswordShow != null) {
                                                    // This root cast requires the layout's root to be a
                                                    // ConstraintLayout.
                                                    return new FragmentLoginEnterPasswordBinding((ConstraintLayout) rootView, enterPasswordLabel, forgetPassword, enterPasswordImage, ivPasswordShow, llPasswordShow, nextStep, password, passwordInputLayout, privacyAgreement, toolBar, tvPasswordShow);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, so the message names that view's resource, for example
        // <package>:id/next_step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
