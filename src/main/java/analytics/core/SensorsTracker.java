/*
 * Forwards tracker calls to the Sensors Data SDK's shared instance. configure only stores
 * settings, and init reads them to build the SDK options and start the SDK, so configure must come
 * first. init then records the app install. The device ids passed to init and reset are not used.
 */
package analytics.core;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class SensorsTracker extends AnalyticsTracker {
    public boolean autoTrackEnabled;
    public boolean disableJavaScriptBridge;
    public boolean logEnabled;
    public String serverUrl;
    public boolean visualizedAutoTrack;
    public boolean visualizedProperties;


    @Override
    public void setUserId(String uid) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        SensorsDataAPI.sharedInstance().login(uid);
    }


    @Override
    public void removeProperty(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        SensorsDataAPI.sharedInstance().unregisterSuperProperty(key);
    }


    @Override
    public void setUserProperties(JSONObject properties) {
        // Null properties are ignored, matching AmplitudeTracker.
        if (properties != null) {
            SensorsDataAPI.sharedInstance().profileSet(properties);
        }
    }


    @Override
    public void registerSuperProperties2(JSONObject properties) {
        if (properties != null) {
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        }
    }


    @Override
    public void init(Context context, String deviceId) {
        Intrinsics.checkNotNullParameter(context, "context");
        SAConfigOptions options = new SAConfigOptions(this.serverUrl);
        options.enableLog(this.logEnabled);
        // Auto-tracking event types are set only when enabled; otherwise the option is left at the
        // SDK default.
        if (this.autoTrackEnabled) {
            options.setAutoTrackEventType(15);
        }
        // The JavaScript bridge option is touched only to switch it off.
        if (this.disableJavaScriptBridge) {
            options.enableJavaScriptBridge(false);
        }
        options.enableVisualizedAutoTrack(this.visualizedAutoTrack);
        options.enableVisualizedProperties(this.visualizedProperties);

        // Passing the application context avoids tying the SDK to a shorter-lived context such as
        // an Activity.
        SensorsDataAPI.startWithConfigOptions(context.getApplicationContext(), options);
        SensorsDataAPI.sharedInstance().trackAppInstall();
    }


    @Override
    public void reset(String deviceId) {
        SensorsDataAPI.sharedInstance().logout();
    }


    @Override
    public boolean shouldSkipEvent(String eventName) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        // No filtering here: every event is sent.
        return false;
    }


    @Override
    public void track2(String eventName, JSONObject properties, String eventId) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        // Unlike AmplitudeTracker, this hands null properties to the SDK as they are instead of
        // replacing them with an empty object.
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }

    public final void configure(String serverUrl, boolean logEnabled, boolean autoTrackEnabled, boolean visualizedAutoTrack, boolean visualizedProperties, boolean disableJavaScriptBridge) {
        // serverUrl must be non-null; it is the one value every SAConfigOptions built in init
        // depends on.
        Intrinsics.checkNotNullParameter(serverUrl, "serverUrl");
        this.serverUrl = serverUrl;
        this.autoTrackEnabled = autoTrackEnabled;
        this.logEnabled = logEnabled;
        this.disableJavaScriptBridge = disableJavaScriptBridge;
        this.visualizedAutoTrack = visualizedAutoTrack;
        this.visualizedProperties = visualizedProperties;
    }
}
