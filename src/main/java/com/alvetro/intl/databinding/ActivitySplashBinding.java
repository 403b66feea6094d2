/*
 * Binds the splash layout, whose only exposed view is its RelativeLayout root; inflate passes the
 * new root to bind, which wraps it.
 */
package com.alvetro.intl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.alvetro.intl.R;

import java.util.Objects;

public final class ActivitySplashBinding implements ViewBinding {
    public final RelativeLayout rootView;

    /**
     * bind passes the root twice, and only the first argument is stored.
     */
    public ActivitySplashBinding(RelativeLayout relativeLayout, RelativeLayout splashRoot) {
        this.rootView = relativeLayout;
    }

    public static ActivitySplashBinding bind(View view) {
        // No children are looked up, so bind fails only on a null view, with the message rootView,
        // or on a root that is not a RelativeLayout.
        Objects.requireNonNull(view, "rootView");
        RelativeLayout relativeLayout = (RelativeLayout) view;
        return new ActivitySplashBinding(relativeLayout, relativeLayout);
    }

    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_splash, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
