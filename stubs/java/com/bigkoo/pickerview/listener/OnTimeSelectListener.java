package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Stand-in for the Android-PickerView library (not served): told the date when the picker is confirmed. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
