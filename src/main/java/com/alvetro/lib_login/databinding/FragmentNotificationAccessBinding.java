/*
 * Binds the fragment_notification_access layout, keeping only its ConstraintLayout root as a
 * field, which getRoot returns. inflate creates the tree, and bind looks up six ids. bind returns
 * an instance only when all six are found and otherwise throws a NullPointerException naming the
 * first missing id, so the binding still enforces the layout's structure.
 */
package com.alvetro.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvetro.base.widget.magicprogress.MagicProgressBar;
import com.alvetro.lib_login.R;

public final class FragmentNotificationAccessBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public FragmentNotificationAccessBinding(ConstraintLayout rootLayout, TextView nextStepLabel, TextView notificationAccessLabel, TextView notificationHint, ImageFilterView notificationHintBg, MagicProgressBar signUpProgress, Toolbar toolbar) {
        this.rootLayout = rootLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static FragmentNotificationAccessBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached.
        return inflate(inflater, null, false);
    }

    public static FragmentNotificationAccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root, not the parent. When
        // attachToParent is true, the parent must be non-null for addView below.
        View root = inflater.inflate(R.layout.fragment_notification_access, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Here next_step is fetched as a TextView, so in this layout that id must hold a TextView or a
     * subclass. Any other class fails the assignment with ClassCastException instead of being
     * reported as missing.
     */
    public static FragmentNotificationAccessBinding bind(View rootView) {
        // id holds the view id that was looked up last, so a failed lookup can be reported
        int id;
        id = R.id.next_step;
        TextView nextStepLabel = rootView.findViewById(id);
        if (nextStepLabel != null) {
            id = R.id.notification_access_label;
            TextView notificationAccessLabel = rootView.findViewById(id);
            if (notificationAccessLabel != null) {
                id = R.id.notification_hint;
                TextView notificationHint = rootView.findViewById(id);
                if (notificationHint != null) {
                    id = R.id.notification_hint_bg;
                    ImageFilterView notificationHintBg = rootView.findViewById(id);
                    if (notificationHintBg != null) {
                        id = R.id.sign_up_progress;
                        MagicProgressBar signUpProgress = rootView.findViewById(id);
                        if (signUpProgress != null) {
                            id = R.id.tool_bar;
                            Toolbar toolbar = rootView.findViewById(id);
                            if (toolbar != null) {
                                // The cast assumes a ConstraintLayout root; all six views have
                                // been found by this point.
                                return new FragmentNotificationAccessBinding((ConstraintLayout) rootView, nextStepLabel, notificationAccessLabel, notificationHint, notificationHintBg, signUpProgress, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout without notification_hint_bg leaves id at
        // R.id.notification_hint_bg, and the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
