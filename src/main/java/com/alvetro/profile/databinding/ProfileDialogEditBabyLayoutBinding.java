/*
 * Binds the profile_dialog_edit_baby_layout layout, rooted at a LinearLayout. bind checks six ids
 * under the root in a fixed order before returning a holder. If one is absent, it throws a
 * NullPointerException naming the first missing id. The inflate overloads create the tree and hand
 * it to bind, and the tree is reached through getRoot.
 */
package com.alvetro.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvetro.profile.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ProfileDialogEditBabyLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Stores the root and performs no lookups of its own.
     */
    public ProfileDialogEditBabyLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RoundedImageView babyAvaIv, @NonNull RelativeLayout rlEditInfo,
            @NonNull RelativeLayout rlSetCurrentBaby, @NonNull TextView tvBabyName,
            @NonNull TextView tvCancel, @NonNull TextView tvCurrentFlag) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileDialogEditBabyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileDialogEditBabyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout root is returned because attachToRoot is false; attaching is done by hand
        // next.
        View root = inflater.inflate(R.layout.profile_dialog_edit_baby_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileDialogEditBabyLayoutBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Order is baby_ava_iv, rl_edit_info, rl_set_current_baby, tv_baby_name, tv_cancel,
        // tv_current_flag; the first absent id ends the search.
        missingId: {
            id = R.id.baby_ava_iv;
            // The view at baby_ava_iv must be a RoundedImageView from the makeramen library, or
            // the assignment throws ClassCastException.
            RoundedImageView babyAvaIv = rootView.findViewById(id);
            if (babyAvaIv == null) {
                break missingId;
            }

            id = R.id.rl_edit_info;
            RelativeLayout rlEditInfo = rootView.findViewById(id);
            if (rlEditInfo == null) {
                break missingId;
            }

            id = R.id.rl_set_current_baby;
            RelativeLayout rlSetCurrentBaby = rootView.findViewById(id);
            if (rlSetCurrentBaby == null) {
                break missingId;
            }

            id = R.id.tv_baby_name;
            TextView tvBabyName = rootView.findViewById(id);
            if (tvBabyName == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            // tv_cancel also appears in the delete dialog layout. Lookups are confined to this
            // root, so the shared id does not clash.
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_current_flag;
            TextView tvCurrentFlag = rootView.findViewById(id);
            if (tvCurrentFlag == null) {
                break missingId;
            }

            // Reached only after all six views were found; the root must be a LinearLayout.
            return new ProfileDialogEditBabyLayoutBinding((LinearLayout) rootView, babyAvaIv,
                    rlEditInfo, rlSetCurrentBaby, tvBabyName, tvCancel, tvCurrentFlag);
        }
        // Resolves the failed id to its resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
