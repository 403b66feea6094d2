/*
 * Builds a thread-safe map of URL-encoded device and app attributes, filled once by the
 * constructor from the DeviceInfo singleton. Each value is encoded with DeviceInfo.encodeUrl and
 * stored under an underscore-prefixed key such as "_device_model" or "_os_version".
 */
package app.config;

import app.device.DeviceInfo;

import java.util.concurrent.ConcurrentHashMap;

public final class DeviceInfoMap {
    /**
     * Values are already UTF-8 URL-encoded, so they can go straight into a query string without
     * further escaping.
     */
    public final ConcurrentHashMap<String, String> params;

    public DeviceInfoMap() {
        final ConcurrentHashMap<String, String> concurrentHashMap = new ConcurrentHashMap<String, String>();
        this.params = concurrentHashMap;
        collectDeviceInfo();
    }

    /**
     * Calling this again overwrites the same keys with freshly read values, because put replaces
     * an existing mapping.
     */
    public final void collectDeviceInfo() {
        final DeviceInfo instance = DeviceInfo.INSTANCE;
        final String encodeUrl = instance.encodeUrl(instance.getModel());
        // ConcurrentHashMap.put throws on a null value, so each entry is written only when the
        // encoded value is non-null.
        if (encodeUrl != null) {
            this.params.put("_device_model", encodeUrl);
        }
        // The platform is the fixed literal "Android", not a value read from the device.
        final String encodeUrl2 = instance.encodeUrl("Android");
        if (encodeUrl2 != null) {
            this.params.put("_platform", encodeUrl2);
        }
        final String encodeUrl3 = instance.encodeUrl(instance.getOsVersion());
        if (encodeUrl3 != null) {
            this.params.put("_os_version", encodeUrl3);
        }
        final String encodeUrl4 = instance.encodeUrl(instance.getAppVersion());
        if (encodeUrl4 != null) {
            this.params.put("_version", encodeUrl4);
        }
        final String encodeUrl5 = instance.encodeUrl(instance.getAndroidId());
        if (encodeUrl5 != null) {
            this.params.put("_device", encodeUrl5);
        }
        final String encodeUrl6 = instance.encodeUrl(instance.getBrand());
        if (encodeUrl6 != null) {
            this.params.put("_brand", encodeUrl6);
        }
        final String encodeUrl7 = instance.encodeUrl(instance.getManufacturer());
        if (encodeUrl7 != null) {
            this.params.put("_manufacturer", encodeUrl7);
        }
    }
}
