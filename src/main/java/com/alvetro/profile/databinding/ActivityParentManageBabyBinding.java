/*
 * Binds the activity_parent_manage_baby layout to typed references for its baby list, add button
 * and back icon. The inflate overloads inflate the layout unattached, add it to a parent if
 * requested, and delegate to bind. bind resolves six required child IDs in a fixed order and
 * constructs the binding only when every one is present. The first missing ID is converted to its
 * resource name and thrown in a NullPointerException.
 */
package com.alvetro.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetro.profile.R;

import androidx.viewbinding.ViewBinding;

/** A view binding for the {@code activity_parent_manage_baby.xml} layout resource. */
public final class ActivityParentManageBabyBinding implements ViewBinding {
    /**
     * Layout root returned by getRoot.
     */
    @NonNull public final RelativeLayout root;

    @NonNull public final RecyclerView babyRecycler;

    @NonNull public final TextView btnAddBaby;

    @NonNull public final ImageView ivBack;

    /**
     * frameTopBar, iconBabay and llZuanshiLayout must exist for bind to succeed but are not stored
     * as fields.
     */
    public ActivityParentManageBabyBinding(@NonNull RelativeLayout root,
            @NonNull RecyclerView babyRecycler, @NonNull TextView btnAddBaby,
            @NonNull FrameLayout frameTopBar, @NonNull ImageView iconBabay,
            @NonNull ImageView ivBack, @NonNull LinearLayout llZuanshiLayout) {
        this.root = root;
        this.babyRecycler = babyRecycler;
        this.btnAddBaby = btnAddBaby;
        this.ivBack = ivBack;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /** Inflates {@link ActivityParentManageBabyBinding} for the given {@link LayoutInflater}. */
    @NonNull
    public static ActivityParentManageBabyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates {@link ActivityParentManageBabyBinding} for the given {@link LayoutInflater}. */
    @NonNull
    public static ActivityParentManageBabyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means a supplied parent only supplies layout params here; the optional
        // addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_parent_manage_baby, parent, false);
        // Attaching needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the given {@code View} to a new instance of {@link ActivityParentManageBabyBinding}. */
    @NonNull
    public static ActivityParentManageBabyBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup, so a break leaves it holding the missing view's ID.
        int id;
        missingId: {
            id = R.id.baby_recycler;
            RecyclerView babyRecycler = rootView.findViewById(id);
            if (babyRecycler == null) {
                break missingId;
            }

            id = R.id.btn_add_baby;
            TextView btnAddBaby = rootView.findViewById(id);
            if (btnAddBaby == null) {
                break missingId;
            }

            id = R.id.frame_top_bar;
            FrameLayout frameTopBar = rootView.findViewById(id);
            if (frameTopBar == null) {
                break missingId;
            }

            // Example: if icon_babay is missing, the three earlier lookups pass, control breaks
            // here, and the exception names icon_babay's resource.
            id = R.id.icon_babay;
            ImageView iconBabay = rootView.findViewById(id);
            if (iconBabay == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_zuanshi_layout;
            LinearLayout llZuanshiLayout = rootView.findViewById(id);
            if (llZuanshiLayout == null) {
                break missingId;
            }

            // The layout's root must be a RelativeLayout for this cast.
            return new ActivityParentManageBabyBinding((RelativeLayout) rootView, babyRecycler,
                    btnAddBaby, frameTopBar, iconBabay, ivBack, llZuanshiLayout);
        }
        // Only the first missing view in lookup order is reported, even if several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
