/*
 * Binds the `activity_interact` layout, whose root `RelativeLayout` also serves as the
 * `rlInteractRoot` view. `inflate` builds the view tree and hands it to `bind`, which casts the
 * root instead of looking up any id, so the only field kept is `rootView`.
 */
package com.alvetro.lesson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvetro.lesson.R;


public final class ActivityInteractBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * `bind` passes the same root view for both arguments, and only `rootView` is stored.
     */
    public ActivityInteractBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlInteractRoot) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInteractBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInteractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with a parent but `attachToParent` false applies the parent's layout params.
        // When `attachToParent` is true, `parent` must be non-null or `addView` throws.
        View root = inflater.inflate(R.layout.activity_interact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInteractBinding bind(@NonNull View rootView) {
        // Gives the failure a fixed "rootView" message before the cast below can be reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws `ClassCastException` if the layout's root is not a `RelativeLayout`.
        RelativeLayout rlInteractRoot = (RelativeLayout) rootView;

        return new ActivityInteractBinding((RelativeLayout) rootView, rlInteractRoot);
    }
}
