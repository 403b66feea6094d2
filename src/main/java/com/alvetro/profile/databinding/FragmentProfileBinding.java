/*
 * Binds the fragment_profile layout, a ConstraintLayout holding a RecyclerView and a Toolbar, to
 * typed fields. The inflate overloads create the tree and pass it to bind. bind finds both views
 * and throws a NullPointerException naming the first id that is absent.
 */
package com.alvetro.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvetro.profile.R;

public final class FragmentProfileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found under id profiles; any RecyclerView subclass at that id passes the lookup.
     */
    @NonNull
    public final RecyclerView profiles;

    @NonNull
    public final Toolbar toolBar;

    /**
     * Stores the views it is given without checking them.
     */
    public FragmentProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView profiles, @NonNull Toolbar toolBar) {
        this.rootView = rootView;
        this.profiles = profiles;
        this.toolBar = toolBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root needed by bind.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            // The caller must pass a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // profiles is checked before tool_bar, so when both are absent the error names profiles.
        missingId: {
            id = R.id.profiles;
            RecyclerView profiles = rootView.findViewById(id);
            if (profiles == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            Toolbar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after both lookups succeed.
            return new FragmentProfileBinding((ConstraintLayout) rootView, profiles, toolBar);
        }
        // Turns the failed id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
