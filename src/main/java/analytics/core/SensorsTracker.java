package analytics.core;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Drives the shared SensorsDataAPI singleton. configure must run before init, because serverUrl
 * and the flags are read only there.
 */
public final class SensorsTracker extends AnalyticsTracker {
    public boolean autoTrackEnabled;
    public boolean disableJavaScriptBridge;
    public boolean logEnabled;
    public String serverUrl;
    public boolean visualizedAutoTrack;
    public boolean visualizedProperties;


    @Override
    public void setUserId(String str) {
        Intrinsics.checkNotNullParameter(str, "uid");
        SensorsDataAPI.sharedInstance().login(str);
    }


    @Override
    public void removeProperty(String str) {
        Intrinsics.checkNotNullParameter(str, "key");
        SensorsDataAPI.sharedInstance().unregisterSuperProperty(str);
    }


    @Override
    public void setUserProperties(JSONObject jSONObject) {
        if (jSONObject != null) {
            SensorsDataAPI.sharedInstance().profileSet(jSONObject);
        }
    }


    @Override
    public void registerSuperProperties2(JSONObject jSONObject) {
        if (jSONObject != null) {
            SensorsDataAPI.sharedInstance().registerSuperProperties(jSONObject);
        }
    }


    @Override
    public void init(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        SAConfigOptions options = new SAConfigOptions(this.serverUrl);
        options.enableLog(this.logEnabled);
        if (this.autoTrackEnabled) {
            // Set only when autoTrackEnabled is true; otherwise the SDK default stays in place.
            options.setAutoTrackEventType(15);
        }
        // The JavaScript bridge is only ever switched off here; false leaves the SDK default
        // untouched.
        if (this.disableJavaScriptBridge) {
            options.enableJavaScriptBridge(false);
        }
        options.enableVisualizedAutoTrack(this.visualizedAutoTrack);
        options.enableVisualizedProperties(this.visualizedProperties);

        // The application context is passed so the SDK does not keep the caller's Context.
        SensorsDataAPI.startWithConfigOptions(context.getApplicationContext(), options);
        // Called on every init, not only the first.
        SensorsDataAPI.sharedInstance().trackAppInstall();
    }


    @Override
    public void reset(String str) {
        // The device id argument is not used; the only effect is that the user is logged out.
        SensorsDataAPI.sharedInstance().logout();
    }


    @Override
    public boolean shouldSkipEvent(String str) {
        Intrinsics.checkNotNullParameter(str, "eventName");
        return false;
    }


    @Override
    public void track2(String str, JSONObject jSONObject, String str2) {
        Intrinsics.checkNotNullParameter(str, "eventName");
        SensorsDataAPI.sharedInstance().track(str, jSONObject);
    }

    public final void configure(String serverUrl, boolean logEnabled, boolean autoTrackEnabled, boolean visualizedAutoTrack, boolean visualizedProperties, boolean disableJavaScriptBridge) {
        Intrinsics.checkNotNullParameter(serverUrl, "serverUrl");
        this.serverUrl = serverUrl;
        this.autoTrackEnabled = autoTrackEnabled;
        this.logEnabled = logEnabled;
        this.disableJavaScriptBridge = disableJavaScriptBridge;
        this.visualizedAutoTrack = visualizedAutoTrack;
        this.visualizedProperties = visualizedProperties;
    }
}
