/*
 * Binds a time-picker layout whose root LinearLayout holds year, month, day, hour, minute and
 * second WheelView widgets. The inflate overloads build the layout detached, add it to the given
 * parent only when asked, and then pass it to bind. bind looks up each wheel by ID in a fixed
 * order and throws as soon as one is absent. Only the root view is kept on the instance, and
 * getRoot returns it.
 */
package com.alvetro.lib_login.databinding;

import com.alvetro.lib_login.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.contrarywind.view.WheelView;

import androidx.viewbinding.ViewBinding;

public final class PickerviewCustomTimeBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Only the root LinearLayout is kept; the wheel and timeLayout arguments are not stored in any
     * field.
     */
    public PickerviewCustomTimeBinding(LinearLayout linearLayout, WheelView dayView, WheelView hourView, WheelView minView, WheelView monthView, WheelView secondView, LinearLayout timeLayout, WheelView yearView) {
        this.rootView = linearLayout;
    }

    public static PickerviewCustomTimeBinding bind(View view) {
        // id is set before each lookup, so a failed lookup reports that resource. For example, if
        // the hour wheel is absent, id still holds R.id.hour when control falls through to the
        // throw.
        int id = R.id.day;
        WheelView dayView = (WheelView) view.findViewById(R.id.day);
        if (dayView != null) {
            id = R.id.hour;
            WheelView hourView = (WheelView) view.findViewById(R.id.hour);
            if (hourView != null) {
                id = R.id.min;
                WheelView minView = (WheelView) view.findViewById(R.id.min);
                if (minView != null) {
                    id = R.id.month;
                    WheelView monthView = (WheelView) view.findViewById(R.id.month);
                    if (monthView != null) {
                        id = R.id.second;
                        WheelView secondView = (WheelView) view.findViewById(R.id.second);
                        if (secondView != null) {
                            // The root also serves as timeLayout, so binding a root that is not a
                            // LinearLayout fails here with ClassCastException.
                            LinearLayout linearLayout = (LinearLayout) view;
                            id = R.id.year;
                            WheelView yearView = (WheelView) view.findViewById(R.id.year);
                            if (yearView != null) {
                                return new PickerviewCustomTimeBinding(linearLayout, dayView, hourView, minView, monthView, secondView, linearLayout, yearView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the recorded ID into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static PickerviewCustomTimeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PickerviewCustomTimeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent supply layout params, while the actual
        // add happens below only when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.pickerview_custom_time, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
