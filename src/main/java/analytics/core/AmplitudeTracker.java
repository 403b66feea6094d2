/*
 * Sends analytics to an Amplitude client chosen by instanceName. Every call fetches that client
 * afresh through Amplitude.getInstance, after nullIfEmpty turns an empty name into null. setConfig
 * and setBodyParams only store values, and init is what hands them to the client. Both must
 * therefore run before init for the key, server, group, location flag and body parameters to take
 * effect. The other overrides forward identity, property and event calls to the same client, and
 * the optional filter decides which events are skipped.
 */
package analytics.core;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class AmplitudeTracker extends AnalyticsTracker {
    public String appKey;
    public HashMap<String, String> bodyParams = new HashMap<>();
    public EventFilter filter;
    public String groupName;
    /**
     * Also picks the upload period in init: the exact name "realtime" uploads every 1 second, and
     * any other name, including null, every 30.
     */
    public String instanceName;
    public String secretKey;
    public String serverUrl;
    public boolean trackLocation;


    @Override
    public void init(Context context, String deviceId) {
        Intrinsics.checkNotNullParameter(context, "context");
        AmplitudeClient client = Amplitude.getInstance(nullIfEmpty(this.instanceName));
        client.initialize(context, this.appKey, this.secretKey, deviceId);
        client.setServerUrl(this.serverUrl);
        client.setUserGroup(nullIfEmpty(this.groupName));
        client.enableForegroundTracking();
        client.setEventUploadThreshold(20);
        client.setLocationListening(this.trackLocation);
        client.trackSessionEvents();
        client.setOptOut(false);
        client.setEventUploadPeriodSeconds(Intrinsics.areEqual(this.instanceName, "realtime") ? 1 : 30);
        // Body params are applied only here, so a map given to setBodyParams after init does not
        // reach the client.
        client.setBodyParams(this.bodyParams);
    }


    @Override
    public boolean isOffline() {
        return false;
    }


    @Override
    public void track2(String eventName, JSONObject properties, String eventId) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        // Null properties become an empty object so logEvent always gets a JSONObject; eventId is
        // the per-call UUID the manager gives to each sender that receives the event.
        if (properties == null) {
            properties = new JSONObject();
        }
        Amplitude.getInstance(nullIfEmpty(this.instanceName)).logEvent(eventName, properties, eventId);
    }


    @Override
    public void setUserProperties(JSONObject properties) {
        if (properties != null) {
            Amplitude.getInstance(nullIfEmpty(this.instanceName)).setUserProperties(properties);
        }
    }


    @Override
    public void registerSuperProperties2(JSONObject properties) {
        if (properties != null) {
            Amplitude.getInstance(nullIfEmpty(this.instanceName)).setSuperProperties(properties);
        }
    }


    @Override
    public void reset(String deviceId) {

        AmplitudeClient client = Amplitude.getInstance(nullIfEmpty(this.instanceName));

        client.setUserId(null);
        AmplitudeClient client2 = Amplitude.getInstance(nullIfEmpty(this.instanceName));


        // AnalyticsManager passes a null id when device ids are not persisted. A null id gets a
        // fresh random UUID with "R" appended, so each such reset starts a new device identity.
        if (deviceId == null) {
            StringBuilder append = new StringBuilder().append(UUID.randomUUID().toString());
            deviceId = append.append("R").toString();
        }
        client2.setDeviceId(deviceId);
        Amplitude.getInstance(nullIfEmpty(this.instanceName)).clearUserProperties();
        Amplitude.getInstance(nullIfEmpty(this.instanceName)).uploadEvents();
    }


    @Override
    public void setUserId(String uid) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        AmplitudeClient client = Amplitude.getInstance(nullIfEmpty(this.instanceName));
        Intrinsics.checkNotNullExpressionValue(client, "Amplitude.getInstance(ge\u2026aramsName(mInstanceName))");
        client.setUserId(uid);
    }


    @Override
    public boolean shouldSkipEvent(String eventName) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        // With no filter, nothing is skipped; otherwise only the names listed in the EventFilter
        // are skipped.
        EventFilter eventFilter = this.filter;
        if (eventFilter != null) {
            return eventFilter.isEventBlocked(eventName);
        }
        return false;
    }


    @Override
    public void removeProperty(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Amplitude.getInstance(nullIfEmpty(this.instanceName)).removeSuperProperty(key);
    }

    public final void setBodyParams(HashMap<String, String> hashMap) {
        Intrinsics.checkNotNullParameter(hashMap, "bodyParams");
        this.bodyParams = hashMap;
    }

    /**
     * Unlike bodyParams, this goes straight to the client named by instanceName, so setConfig
     * should come first so the right instance is addressed.
     */
    public final void setIgnoredProperties(HashSet<String> hashSet) {
        Intrinsics.checkNotNullParameter(hashSet, "properties");
        Amplitude.getInstance(nullIfEmpty(this.instanceName)).setIgnoredProperties(hashSet);
    }

    public final void setConfig(String appKey, String secretKey, String serverUrl, String instanceName, String groupName, boolean trackLocation, EventFilter eventFilter) {
        Intrinsics.checkNotNullParameter(appKey, "appKey");
        Intrinsics.checkNotNullParameter(serverUrl, "serverUrl");
        this.appKey = appKey;
        this.secretKey = secretKey;
        this.serverUrl = serverUrl;
        this.instanceName = instanceName;
        this.groupName = groupName;
        this.trackLocation = trackLocation;
        this.filter = eventFilter;
    }

    /**
     * Maps both null and "" to null; any other string, even one of only whitespace, is returned
     * unchanged.
     */
    public final String nullIfEmpty(String value) {
        if (value == null || value.length() == 0) {
            return null;
        }
        return value;
    }
}
