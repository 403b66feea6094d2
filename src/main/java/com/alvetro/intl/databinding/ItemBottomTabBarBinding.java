/*
 * Binds one bottom tab item, a LinearLayout root with an icon and a label. inflate passes the new
 * root to bind, which checks the icon and then the label by ID. bind throws a NullPointerException
 * naming the first missing view, and otherwise wraps the root, which getRoot returns.
 */
package com.alvetro.intl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alvetro.intl.R;

public final class ItemBottomTabBarBinding implements ViewBinding {
    public final LinearLayout rootView;

    // The icon and label are only checked for presence and not kept.
    public ItemBottomTabBarBinding(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        super();
        this.rootView = linearLayout;
    }

    public static ItemBottomTabBarBinding bind(View view) {
        // If the icon is missing, the label is never looked up and the error names tab_icon.
        int i = R.id.tab_icon;
        ImageView imageView = (ImageView) view.findViewById(R.id.tab_icon);
        if (imageView != null) {
            i = R.id.tab_label;
            TextView textView = (TextView) view.findViewById(R.id.tab_label);
            if (textView != null) {
                return new ItemBottomTabBarBinding((LinearLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemBottomTabBarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemBottomTabBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent false, the item is returned unattached; with true, it is added to
        // viewGroup after inflation, so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.item_bottom_tab_bar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
