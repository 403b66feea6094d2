package com.bigkoo.pickerview.listener;

import android.view.View;

/** Stand-in for the Android-PickerView library (not served): handed the picker's custom layout once inflated. */
public interface CustomListener {
    void customLayout(View v);
}
