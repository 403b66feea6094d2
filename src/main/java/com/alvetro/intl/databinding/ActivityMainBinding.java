/*
 * Binds the main screen layout, whose LinearLayout root holds a FrameLayout container and a bottom
 * tab bar. The inflate overloads inflate the layout and pass it to bind. bind requires both
 * children by ID and throws a NullPointerException naming the first one missing.
 */
package com.alvetro.intl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alvetro.intl.view.BottomTabBar;
import com.alvetro.intl.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {
    public final BottomTabBar mainBottomTab;
    public final LinearLayout rootView;

    // The container is only checked for presence and not kept.
    public ActivityMainBinding(LinearLayout linearLayout, FrameLayout frameLayout, BottomTabBar bottomTabBar) {
        super();
        this.rootView = linearLayout;
        this.mainBottomTab = bottomTabBar;
    }

    public static ActivityMainBinding bind(View view) {
        // i follows the lookup in progress, so the error names the container if it is missing, or
        // else the tab bar.
        int i = R.id.container;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.container);
        if (frameLayout != null) {
            i = com.alvetro.intl.R.id.main_bottom_tab;
            BottomTabBar bottomTabBar = (BottomTabBar) view.findViewById(com.alvetro.intl.R.id.main_bottom_tab);
            if (bottomTabBar != null) {
                return new ActivityMainBinding((LinearLayout) view, frameLayout, bottomTabBar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // As in the other binding classes, the view is added to viewGroup only when attachToParent
        // is true, which then needs a non-null parent.
        View inflate = layoutInflater.inflate(com.alvetro.intl.R.layout.activity_main, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
