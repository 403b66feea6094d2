/*
 * Binds the profile_footer_layout layout, rooted at a ConstraintLayout, to typed fields for a
 * divider and three text entries. The inflate overloads create the tree and pass it to bind. bind
 * finds four ids in order and throws a NullPointerException naming the first one absent. A holder
 * is returned only when every lookup succeeds.
 */
package com.alvetro.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvetro.profile.R;

public final class ProfileFooterLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class at id divider passes; only its presence is checked.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView logout;

    @NonNull
    public final TextView privacyPolicy;

    @NonNull
    public final TextView termsOfService;

    /**
     * Stores the views it is given without checking them.
     */
    public ProfileFooterLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull TextView logout, @NonNull TextView privacyPolicy,
            @NonNull TextView termsOfService) {
        this.rootView = rootView;
        this.divider = divider;
        this.logout = logout;
        this.privacyPolicy = privacyPolicy;
        this.termsOfService = termsOfService;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind receives the layout root, not the parent.
        View root = inflater.inflate(R.layout.profile_footer_layout, parent, false);
        if (attachToParent) {
            // The caller must pass a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileFooterLayoutBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Checked in the order divider, logout, privacy_policy, terms_of_service. For example,
        // with logout and terms_of_service both absent, the error names logout.
        missingId: {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.logout;
            TextView logout = rootView.findViewById(id);
            if (logout == null) {
                break missingId;
            }

            id = R.id.privacy_policy;
            TextView privacyPolicy = rootView.findViewById(id);
            if (privacyPolicy == null) {
                break missingId;
            }

            id = R.id.terms_of_service;
            TextView termsOfService = rootView.findViewById(id);
            if (termsOfService == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all four views were found.
            return new ProfileFooterLayoutBinding((ConstraintLayout) rootView, divider, logout,
                    privacyPolicy, termsOfService);
        }
        // Turns the failed id into its resource name so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
