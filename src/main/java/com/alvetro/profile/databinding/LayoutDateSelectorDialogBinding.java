/*
 * Binds the layout_date_selector_dialog layout, rooted at a RelativeLayout, to typed fields. The
 * fields are two JButtonView buttons, a FrameLayout container and an inner RelativeLayout. The
 * inflate overloads create the tree and pass it to bind. bind checks five ids in a fixed order and
 * throws a NullPointerException naming the first one absent.
 */
package com.alvetro.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvetro.profile.R;
import com.bravomex.widget.button.JButtonView;

public final class LayoutDateSelectorDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Found under id btn_cancel_profile.
     */
    @NonNull
    public final JButtonView btnCancelProfile;

    /**
     * Found under id btn_confirm_profile.
     */
    @NonNull
    public final JButtonView btnConfirmProfile;

    /**
     * Found under id fl_baby_birth_selector_profile, which carries a suffix the field name lacks.
     */
    @NonNull
    public final FrameLayout flBabyBirthSelector;

    /**
     * An inner RelativeLayout found by id rl_selector_bg; it is a separate view from rootView,
     * even though both are RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout rlSelectorBg;

    public LayoutDateSelectorDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull JButtonView btnCancelProfile, @NonNull JButtonView btnConfirmProfile,
            @NonNull FrameLayout flBabyBirthSelector, @NonNull LinearLayout llTimePickerTextProfile,
            @NonNull RelativeLayout rlSelectorBg) {
        this.rootView = rootView;
        this.btnCancelProfile = btnCancelProfile;
        this.btnConfirmProfile = btnConfirmProfile;
        this.flBabyBirthSelector = flBabyBirthSelector;
        this.rlSelectorBg = rlSelectorBg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDateSelectorDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDateSelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root, not the parent, is handed to bind.
        View root = inflater.inflate(R.layout.layout_date_selector_dialog, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDateSelectorDialogBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Order is btn_cancel_profile, btn_confirm_profile, fl_baby_birth_selector_profile,
        // ll_time_picker_text_profile, rl_selector_bg, so with the first and last both missing the
        // error names btn_cancel_profile.
        missingId: {
            id = R.id.btn_cancel_profile;
            JButtonView btnCancelProfile = rootView.findViewById(id);
            if (btnCancelProfile == null) {
                break missingId;
            }

            id = R.id.btn_confirm_profile;
            JButtonView btnConfirmProfile = rootView.findViewById(id);
            if (btnConfirmProfile == null) {
                break missingId;
            }

            id = R.id.fl_baby_birth_selector_profile;
            FrameLayout flBabyBirthSelector = rootView.findViewById(id);
            if (flBabyBirthSelector == null) {
                break missingId;
            }

            // The layout must also contain a LinearLayout at this id, or bind fails here.
            id = R.id.ll_time_picker_text_profile;
            LinearLayout llTimePickerTextProfile = rootView.findViewById(id);
            if (llTimePickerTextProfile == null) {
                break missingId;
            }

            id = R.id.rl_selector_bg;
            RelativeLayout rlSelectorBg = rootView.findViewById(id);
            if (rlSelectorBg == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to pass.
            return new LayoutDateSelectorDialogBinding((RelativeLayout) rootView, btnCancelProfile,
                    btnConfirmProfile, flBabyBirthSelector, llTimePickerTextProfile, rlSelectorBg);
        }
        // Resolves the failed id into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
