/*
 * Wraps the fragment_login_home layout with typed fields for its background and title images and
 * its login and sign-up buttons. inflate builds the tree, and bind checks five ids,
 * rv_onBoarding_top included. bind returns an instance only when each is found; otherwise it
 * throws a NullPointerException that names the first missing one.
 */
package com.alvetro.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvetro.lib_login.R;
import com.bravomex.widget.button.JButtonView;

public final class FragmentLoginHomeBinding implements ViewBinding {
    public final ImageView backgroundImage;
    public final JButtonView loginButton;
    public final ConstraintLayout rootLayout;
    public final JButtonView signUpButton;
    public final ImageView titleImage;

    /**
     * Arguments come in bind's lookup order. loginButton and signUpButton are both JButtonView, so
     * swapping login and signUp would compile but reverse the buttons.
     */
    public FragmentLoginHomeBinding(ConstraintLayout rootLayout, ImageView backgroundImage, ImageView titleImage, JButtonView login, RelativeLayout topLayout, JButtonView signUp) {
        this.rootLayout = rootLayout;
        this.backgroundImage = backgroundImage;
        this.titleImage = titleImage;
        this.loginButton = login;
        this.signUpButton = signUp;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static FragmentLoginHomeBinding inflate(LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static FragmentLoginHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so root is the layout's own top view for bind. Attachment, when
        // asked for, is done below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_login_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If iv_onBoarding_img_bg and iv_onBoarding_title resolve but login does not, id is left at
     * R.id.login and the error names login; the later sign_up lookup never runs.
     */
    public static FragmentLoginHomeBinding bind(View rootView) {
        // id holds the view id that was looked up last, so a failed lookup can be reported
        int id;
        id = R.id.iv_onBoarding_img_bg;
        ImageView ivOnBoardingImgBg = rootView.findViewById(id);
        if (ivOnBoardingImgBg != null) {
            id = R.id.iv_onBoarding_title;
            ImageView ivOnBoardingTitle = rootView.findViewById(id);
            if (ivOnBoardingTitle != null) {
                id = R.id.login;
                JButtonView login = rootView.findViewById(id);
                if (login != null) {
                    id = R.id.rv_onBoarding_top;
                    RelativeLayout rvOnBoardingTop = rootView.findViewById(id);
                    if (rvOnBoardingTop != null) {
                        id = R.id.sign_up;
                        JButtonView signUp = rootView.findViewById(id);
                        if (signUp != null) {
                            // rootView has to be a ConstraintLayout for this cast to succeed.
                            return new FragmentLoginHomeBinding((ConstraintLayout) rootView, ivOnBoardingImgBg, ivOnBoardingTitle, login, rvOnBoardingTop, signUp);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
