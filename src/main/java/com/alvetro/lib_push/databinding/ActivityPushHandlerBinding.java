/*
 * Binds the push-handler activity layout, whose root is a ConstraintLayout; no child views are
 * looked up. bind needs only a non-null root. inflate creates the layout, adds it to the parent
 * when asked, and passes it to bind.
 */
package com.alvetro.lib_push.databinding;

import com.alvetro.lib_push.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;


import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class ActivityPushHandlerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ActivityPushHandlerBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    public static ActivityPushHandlerBinding bind(View view) {
        // With no child lookups, this null check is the only validation; a null view throws
        // NullPointerException with the message "rootView".
        Objects.requireNonNull(view, "rootView");
        // The cast requires the layout's root element to be a ConstraintLayout.
        return new ActivityPushHandlerBinding((ConstraintLayout) view);
    }

    public static ActivityPushHandlerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPushHandlerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_push_handler, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
