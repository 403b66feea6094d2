/*
 * Wraps an already-created view as the bottom tab bar binding; with no inflate method here, bind
 * must be given an existing view, and it rejects null with the message rootView.
 */
package com.alvetro.intl.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class ViewBottomTabBarBinding implements ViewBinding {
    public final View rootView;

    public ViewBottomTabBarBinding(View view) {
        this.rootView = view;
    }

    public static ViewBottomTabBarBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        return new ViewBottomTabBarBinding(view);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
