package com.alvetro.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvetro.profile.R;

import androidx.viewbinding.ViewBinding;

/** A view binding for the {@code activity_account.xml} layout resource. */
public final class ActivityAccountBinding implements ViewBinding {
    /**
     * The layout has no child IDs to resolve, so the binding holds only the root view.
     */
    @NonNull public final FrameLayout root;

    public ActivityAccountBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root) {
        // bind passes the same view twice, and the field is taken from rootView.
        this.root = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /** Inflates {@link ActivityAccountBinding} for the given {@link LayoutInflater}. */
    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates {@link ActivityAccountBinding} for the given {@link LayoutInflater}. */
    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached and added by hand afterwards, so bind gets the inflated view
        // and not the parent. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the given {@code View} to a new instance of {@link ActivityAccountBinding}. */
    @NonNull
    public static ActivityAccountBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a FrameLayout.
        return new ActivityAccountBinding((FrameLayout) rootView, (FrameLayout) rootView);
    }
}
