/*
 * Binds the privacy-agreement row: a LinearLayout root with a checkbox image and an
 * EnhanceTextView for the notice. bind requires both children, passes the root again as the
 * privacyLayout argument, and reports the first missing ID in a NullPointerException. inflate
 * builds the layout and attaches it only on request. LoginPrivacyAgreementView inflates the same
 * layout but finds its children directly rather than through this class.
 */
package com.alvetro.lib_login.databinding;

import com.alvetro.lib_login.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alvetro.niuwa.common.widget.EnhanceTextView;

import androidx.viewbinding.ViewBinding;

public final class ViewPrivacyAgreementBinding implements ViewBinding {
    public final LinearLayout rootView;

    public ViewPrivacyAgreementBinding(LinearLayout linearLayout, ImageView imageView, LinearLayout privacyLayout, EnhanceTextView enhanceTextView) {
        this.rootView = linearLayout;
    }

    public static ViewPrivacyAgreementBinding bind(View view) {
        int id = R.id.iv_checkBox;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_checkBox);
        if (imageView != null) {
            // The root doubles as privacyLayout, so a root that is not a LinearLayout throws
            // ClassCastException before the text lookup runs.
            LinearLayout linearLayout = (LinearLayout) view;
            id = R.id.notify_txt;
            EnhanceTextView enhanceTextView = (EnhanceTextView) view.findViewById(R.id.notify_txt);
            if (enhanceTextView != null) {
                return new ViewPrivacyAgreementBinding(linearLayout, imageView, linearLayout, enhanceTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ViewPrivacyAgreementBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewPrivacyAgreementBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // As in the other bindings, the layout is inflated detached and added to viewGroup only
        // when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.view_privacy_agreement, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
