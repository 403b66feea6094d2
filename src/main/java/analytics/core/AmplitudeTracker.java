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
    public String instanceName;
    public String secretKey;
    public String serverUrl;
    public boolean trackLocation;


    @Override
    public void init(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        // An empty instance name is passed as null, so "" and null select the same client.
        AmplitudeClient client = Amplitude.getInstance(nullIfEmpty(this.instanceName));
        client.initialize(context, this.appKey, this.secretKey, str);
        client.setServerUrl(this.serverUrl);
        client.setUserGroup(nullIfEmpty(this.groupName));
        client.enableForegroundTracking();
        client.setEventUploadThreshold(20);
        client.setLocationListening(this.trackLocation);
        client.trackSessionEvents();
        client.setOptOut(false);
        // Argument is 1 for the instance named "realtime" and 30 for every other instance.
        client.setEventUploadPeriodSeconds(Intrinsics.areEqual(this.instanceName, "realtime") ? 1 : 30);
        // bodyParams is read only here, so setBodyParams takes effect at the next init.
        client.setBodyParams(this.bodyParams);
    }


    @Override
    public boolean isOffline() {
        return false;
    }


    @Override
    public void track2(String str, JSONObject jSONObject, String str2) {
        Intrinsics.checkNotNullParameter(str, "eventName");
        // Null properties are sent as an empty object.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        Amplitude.getInstance(nullIfEmpty(this.instanceName)).logEvent(str, jSONObject, str2);
    }


    @Override
    public void setUserProperties(JSONObject jSONObject) {
        // Null properties are ignored.
        if (jSONObject != null) {
            Amplitude.getInstance(nullIfEmpty(this.instanceName)).setUserProperties(jSONObject);
        }
    }


    @Override
    public void registerSuperProperties2(JSONObject jSONObject) {
        if (jSONObject != null) {
            Amplitude.getInstance(nullIfEmpty(this.instanceName)).setSuperProperties(jSONObject);
        }
    }


    @Override
    public void reset(String str) {

        AmplitudeClient client = Amplitude.getInstance(nullIfEmpty(this.instanceName));

        client.setUserId(null);
        AmplitudeClient client2 = Amplitude.getInstance(nullIfEmpty(this.instanceName));


        // When no device id is given (persistence off), a random UUID plus "R" is used, the same
        // format as resolveDeviceId.
        if (str == null) {
            StringBuilder append = new StringBuilder().append(UUID.randomUUID().toString());
            str = append.append("R").toString();
        }
        client2.setDeviceId(str);
        Amplitude.getInstance(nullIfEmpty(this.instanceName)).clearUserProperties();
        Amplitude.getInstance(nullIfEmpty(this.instanceName)).uploadEvents();
    }


    @Override
    public void setUserId(String str) {
        Intrinsics.checkNotNullParameter(str, "uid");
        AmplitudeClient client = Amplitude.getInstance(nullIfEmpty(this.instanceName));
        Intrinsics.checkNotNullExpressionValue(client, "Amplitude.getInstance(ge\u2026aramsName(mInstanceName))");
        client.setUserId(str);
    }


    @Override
    public boolean shouldSkipEvent(String str) {
        Intrinsics.checkNotNullParameter(str, "eventName");
        EventFilter eventFilter = this.filter;
        if (eventFilter != null) {
            return eventFilter.isEventBlocked(str);
        }
        return false;
    }


    @Override
    public void removeProperty(String str) {
        Intrinsics.checkNotNullParameter(str, "key");
        Amplitude.getInstance(nullIfEmpty(this.instanceName)).removeSuperProperty(str);
    }

    public final void setBodyParams(HashMap<String, String> hashMap) {
        Intrinsics.checkNotNullParameter(hashMap, "bodyParams");
        this.bodyParams = hashMap;
    }

    public final void setIgnoredProperties(HashSet<String> hashSet) {
        Intrinsics.checkNotNullParameter(hashSet, "properties");
        Amplitude.getInstance(nullIfEmpty(this.instanceName)).setIgnoredProperties(hashSet);
    }

    /**
     * Only appKey and serverUrl are null-checked; an empty instanceName or groupName later becomes
     * null via nullIfEmpty.
     */
    public final void setConfig(String str, String str2, String str3, String str4, String str5, boolean z, EventFilter eventFilter) {
        Intrinsics.checkNotNullParameter(str, "appKey");
        Intrinsics.checkNotNullParameter(str3, "serverUrl");
        this.appKey = str;
        this.secretKey = str2;
        this.serverUrl = str3;
        this.instanceName = str4;
        this.groupName = str5;
        this.trackLocation = z;
        this.filter = eventFilter;
    }

    public final String nullIfEmpty(String str) {
        if (str == null || str.length() == 0) {
            return null;
        }
        return str;
    }
}
