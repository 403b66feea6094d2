/*
 * Binds the profile_dialog_delete_baby_layout layout, rooted at a FrameLayout, for use by a
 * dialog. The inflate overloads create the tree and pass it to bind. bind requires the tv_cancel
 * and tv_confirm views, in that order, and throws a NullPointerException naming the first one
 * absent. The tree is reached through getRoot.
 */
package com.alvetro.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvetro.profile.R;

public final class ProfileDialogDeleteBabyLayoutBinding implements ViewBinding {
    /**
     * The object passed to bind, cast there to FrameLayout.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * Stores the root and performs no lookups of its own.
     */
    public ProfileDialogDeleteBabyLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileDialogDeleteBabyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileDialogDeleteBabyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the FrameLayout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.profile_dialog_delete_baby_layout, parent, false);
        if (attachToParent) {
            // The caller must pass a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileDialogDeleteBabyLayoutBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // tv_cancel is checked before tv_confirm, so when both are absent the error names
        // tv_cancel.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after both lookups pass.
            return new ProfileDialogDeleteBabyLayoutBinding((FrameLayout) rootView, tvCancel,
                    tvConfirm);
        }
        // Converts the failed id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
