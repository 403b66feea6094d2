package com.sensorsdata.analytics.android.sdk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the Sensors Analytics SDK's marker annotation (the SDK is not served here): marks
 * methods its build plugin instrumented.
 */
@Retention(RetentionPolicy.CLASS)
public @interface SensorsDataInstrumented {
}
