package com.alvetro.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvetro.profile.R;

import androidx.viewbinding.ViewBinding;

/** A view binding for the {@code activity_change_email.xml} layout resource. */
public final class ActivityChangeEmailBinding implements ViewBinding {
    /**
     * The layout has no child IDs to resolve, so only the root view is held.
     */
    @NonNull public final FrameLayout root;

    public ActivityChangeEmailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root) {
        // bind passes the same view for both arguments, and the field is taken from rootView.
        this.root = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /** Inflates {@link ActivityChangeEmailBinding} for the given {@link LayoutInflater}. */
    @NonNull
    public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates {@link ActivityChangeEmailBinding} for the given {@link LayoutInflater}. */
    @NonNull
    public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added afterwards, so bind gets the inflated root and not the
        // parent. A null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.activity_change_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the given {@code View} to a new instance of {@link ActivityChangeEmailBinding}. */
    @NonNull
    public static ActivityChangeEmailBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a FrameLayout.
        return new ActivityChangeEmailBinding((FrameLayout) rootView, (FrameLayout) rootView);
    }
}
