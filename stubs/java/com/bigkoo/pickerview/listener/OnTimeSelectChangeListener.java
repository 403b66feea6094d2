package com.bigkoo.pickerview.listener;

import java.util.Date;

/** Stand-in for the Android-PickerView library (not served): told each date the wheels turn to. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
