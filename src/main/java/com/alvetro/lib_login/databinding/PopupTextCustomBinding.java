/*
 * Binds the login popup layout: a FrameLayout root holding an image and a text view. inflate
 * creates the view tree and optionally adds it to a parent. bind checks that both child IDs exist,
 * throws with the missing resource's name otherwise, and keeps only the root for getRoot.
 */
package com.alvetro.lib_login.databinding;

import com.alvetro.lib_login.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;


import androidx.viewbinding.ViewBinding;

public final class PopupTextCustomBinding implements ViewBinding {
    public final FrameLayout rootView;

    public PopupTextCustomBinding(FrameLayout frameLayout, ImageView imageView, TextView textView) {
        this.rootView = frameLayout;
    }

    public static PopupTextCustomBinding bind(View view) {
        // The ID under lookup is recorded first, so if the image is missing the message names
        // iv_login_popup, and if the text is missing it names tv_login_popup.
        int id = R.id.iv_login_popup;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_login_popup);
        if (imageView != null) {
            id = R.id.tv_login_popup;
            TextView textView = (TextView) view.findViewById(R.id.tv_login_popup);
            if (textView != null) {
                // The cast requires the bound root to be a FrameLayout.
                return new PopupTextCustomBinding((FrameLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static PopupTextCustomBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static PopupTextCustomBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.popup_text_custom, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
