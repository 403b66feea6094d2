/*
 * Binds the demo screen's layout to typed references. Both inflate overloads inflate the layout
 * and hand the new root to bind. bind looks up each required child by ID in a fixed order and
 * builds the binding only once every lookup succeeds. If a lookup returns null, bind stops and
 * throws a NullPointerException naming that ID's resource name, so later IDs are never checked. A
 * built instance holds only the root and the eight buttons, and getRoot returns the root.
 */
package com.alvetro.intl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvetro.intl.R;

public final class ActivityDemoBinding implements ViewBinding {
    public final Button btnExtra;
    public final Button btnFlutter;
    public final Button btnGe;
    public final Button btnGuide;
    public final Button btnH5;
    public final Button btnLogin;
    public final Button btnRoadmap;
    public final Button btnUnit1;
    /**
     * Holds the view passed to bind, cast to ConstraintLayout; this is what getRoot returns.
     */
    public final ConstraintLayout rootView;

    // The title view is only checked for presence and not kept.
    public ActivityDemoBinding(ConstraintLayout rootView, Button btnRoadmap, Button btnLogin, Button btnGuide, Button btnGe, Button btnUnit1, Button btnExtra, Button btnFlutter, Button btnH5, TextView tvTitle) {
        super();
        this.rootView = rootView;
        this.btnRoadmap = btnRoadmap;
        this.btnLogin = btnLogin;
        this.btnGuide = btnGuide;
        this.btnGe = btnGe;
        this.btnUnit1 = btnUnit1;
        this.btnExtra = btnExtra;
        this.btnFlutter = btnFlutter;
        this.btnH5 = btnH5;
    }

    public static ActivityDemoBinding bind(View view) {
        // i always holds the ID being looked up, so when the chain falls through, the exception
        // names the first missing view; for example, if btn_login is absent, i is R.id.btn_login
        // at the throw.
        int i = R.id.btn_roadmap;
        Button btnRoadmap = (Button) view.findViewById(R.id.btn_roadmap);
        if (btnRoadmap != null) {
            i = R.id.btn_login;
            Button btnLogin = (Button) view.findViewById(R.id.btn_login);
            if (btnLogin != null) {
                i = R.id.btn_guide;
                Button btnGuide = (Button) view.findViewById(R.id.btn_guide);
                if (btnGuide != null) {
                    i = R.id.btn_ge;
                    Button btnGe = (Button) view.findViewById(R.id.btn_ge);
                    if (btnGe != null) {
                        i = R.id.btn_unit1;
                        Button btnUnit1 = (Button) view.findViewById(R.id.btn_unit1);
                        if (btnUnit1 != null) {
                            i = R.id.btn_extra;
                            Button btnExtra = (Button) view.findViewById(R.id.btn_extra);
                            if (btnExtra != null) {
                                i = R.id.btn_flutter;
                                Button btnFlutter = (Button) view.findViewById(R.id.btn_flutter);
                                if (btnFlutter != null) {
                                    i = R.id.btn_h5;
                                    Button btnH5 = (Button) view.findViewById(R.id.btn_h5);
                                    if (btnH5 != null) {
                                        i = R.id.tv_title;
                                        TextView textView = (TextView) view.findViewById(R.id.tv_title);
                                        if (textView != null) {
                                            // The root is cast only here, after all children are
                                            // found, so a root of another type fails with
                                            // ClassCastException rather than the missing-view
                                            // error.
                                            return new ActivityDemoBinding((ConstraintLayout) view, btnRoadmap, btnLogin, btnGuide, btnGe, btnUnit1, btnExtra, btnFlutter, btnH5, textView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityDemoBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the inflater has no container from which to build layout params for the
        // root.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityDemoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater itself never attaches the layout; it is added with addView only when
        // attachToParent is true, which then requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_demo, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
