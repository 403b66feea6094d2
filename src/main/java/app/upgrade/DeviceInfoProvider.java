/*
 * Builds a new map on each call with six entries: country and language from the default Locale, OS
 * release, brand and manufacturer from Build, and the device model from DeviceInfo.
 */
package app.upgrade;

import android.os.Build;

import app.core.util.common.DeviceInfo;

import java.util.HashMap;
import java.util.Locale;

public final class DeviceInfoProvider {

    public final HashMap<String, Object> getDeviceInfo() {
        Locale locale = Locale.getDefault();
        HashMap<String, Object> deviceInfo = new HashMap<>();
        // If no default locale comes back, these keys are stored with null values instead of being
        // skipped.
        deviceInfo.put("countryCode", locale == null ? null : locale.getCountry());
        deviceInfo.put("languageCode", locale == null ? null : locale.getLanguage());
        deviceInfo.put("osVersion", Build.VERSION.RELEASE);
        deviceInfo.put("deviceType", DeviceInfo.getDeviceModel());
        deviceInfo.put("deviceBrand", Build.BRAND);
        deviceInfo.put("deviceManufacturer", Build.MANUFACTURER);
        return deviceInfo;
    }
}
