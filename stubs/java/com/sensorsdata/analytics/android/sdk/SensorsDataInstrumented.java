// Stand-in for the Sensors Analytics SDK (not served): the marker its build plugin puts on hooked methods.
package com.sensorsdata.analytics.android.sdk;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface SensorsDataInstrumented {
}
