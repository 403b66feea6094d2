package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * Stand-in for the Android-PickerView library's date picker (not served). It inflates the app's
 * layout, which holds WheelViews with the ids year, month, day, hour, min and second, shows the
 * wheels the type asks for, keeps them inside the date range and reports each date they reach.
 */
public class TimePickerView {
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder options;
    private final View contentView;
    private final WheelView[] wheels = new WheelView[IDS.length];
    private final Calendar current = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        contentView = LayoutInflater.from(options.context).inflate(options.layoutRes, options.decorView, false);
        if (options.date != null) {
            current.setTimeInMillis(options.date.getTimeInMillis());
        }
        for (int i = 0; i < IDS.length; i++) {
            int id = options.context.getResources().getIdentifier(IDS[i], "id", options.context.getPackageName());
            wheels[i] = contentView.findViewById(id);
            if (wheels[i] == null) {
                continue;
            }
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setWrapSelectorWheel(options.cyclic);
            final int field = i;
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> onWheelTurned(field, newVal));
        }
        clampToRange();
        if (options.customListener != null) {
            options.customListener.customLayout(contentView);
        }
    }

    /** As a calendar does, turning the year or month keeps the day within that month (31 October to November gives the 30th). */
    private void onWheelTurned(int index, int value) {
        int day = current.get(Calendar.DAY_OF_MONTH);
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(FIELDS[index], index == 1 ? value - 1 : value);
        if (index != 2) {
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        clampToRange();
        if (options.changeListener != null) {
            options.changeListener.onTimeSelectChanged(current.getTime());
        }
    }

    /** Keeps the date within the range and sets each wheel's bounds and value from it. */
    private void clampToRange() {
        if (options.startDate != null && current.before(options.startDate)) {
            current.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && current.after(options.endDate)) {
            current.setTimeInMillis(options.endDate.getTimeInMillis());
        }
        for (int i = 0; i < IDS.length; i++) {
            if (wheels[i] == null) {
                continue;
            }
            int offset = i == 1 ? 1 : 0;
            int min = current.getActualMinimum(FIELDS[i]);
            int max = current.getActualMaximum(FIELDS[i]);
            if (i == 0) {
                min = options.startDate != null ? options.startDate.get(Calendar.YEAR) : current.get(Calendar.YEAR) - 100;
                max = options.endDate != null ? options.endDate.get(Calendar.YEAR) : current.get(Calendar.YEAR) + 100;
            }
            wheels[i].setMinValue(min + offset);
            wheels[i].setMaxValue(max + offset);
            wheels[i].setValue(current.get(FIELDS[i]) + offset);
        }
    }

    /** Puts the picker into its decor view; animation is not drawn by the stand-in. */
    public void show(boolean withAnim) {
        if (options.decorView != null && contentView.getParent() == null) {
            options.decorView.addView(contentView);
        }
    }

    public void setKeyBackCancelable(boolean cancelable) {
    }
}
