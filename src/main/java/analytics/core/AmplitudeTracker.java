package analytics.core;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

import i.b.a.Amplitude;
import i.b.a.AmplitudeClient;

import n.r.c.Intrinsics;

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
        Intrinsics.f(context, "context");
        // An empty instance name is passed as null, so "" and null select the same client.
        AmplitudeClient client = Amplitude.getInstance(nullIfEmpty(this.instanceName));
        client.I(context, this.appKey, this.secretKey, str);
        client.p0(this.serverUrl);
        client.n0(nullIfEmpty(this.groupName));
        client.y();
        client.t0(20);
        client.z(this.trackLocation);
        client.x();
        client.y0(false);
        // Argument is 1 for the instance named "realtime" and 30 for every other instance.
        client.i0(Intrinsics.a(this.instanceName, "realtime") ? 1 : 30);
        // bodyParams is read only here, so setBodyParams takes effect at the next init.
        client.g0(this.bodyParams);
    }


    @Override
    public boolean isOffline() {
        return false;
    }


    @Override
    public void track2(String str, JSONObject jSONObject, String str2) {
        Intrinsics.f(str, "eventName");
        // Null properties are sent as an empty object.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        Amplitude.getInstance(nullIfEmpty(this.instanceName)).P(str, jSONObject, str2);
    }


    @Override
    public void setUserProperties(JSONObject jSONObject) {
        // Null properties are ignored.
        if (jSONObject != null) {
            Amplitude.getInstance(nullIfEmpty(this.instanceName)).j0(jSONObject);
        }
    }


    @Override
    public void registerSuperProperties2(JSONObject jSONObject) {
        if (jSONObject != null) {
            Amplitude.getInstance(nullIfEmpty(this.instanceName)).r0(jSONObject);
        }
    }


    @Override
    public void reset(String str) {

        AmplitudeClient client = Amplitude.getInstance(nullIfEmpty(this.instanceName));

        client.u0(null);
        AmplitudeClient client2 = Amplitude.getInstance(nullIfEmpty(this.instanceName));


        String str2 = str;

        // When no device id is given (persistence off), a random UUID plus "R" is used, the same
        // format as resolveDeviceId.
        if (str2 == null) {
            StringBuilder append = new StringBuilder().append(UUID.randomUUID().toString());
            str2 = append.append("R").toString();
        }
        client2.h0(str2);
        Amplitude.getInstance(nullIfEmpty(this.instanceName)).v();
        Amplitude.getInstance(nullIfEmpty(this.instanceName)).u();
    }


    @Override
    public void setUserId(String str) {
        Intrinsics.f(str, "uid");
        AmplitudeClient client = Amplitude.getInstance(nullIfEmpty(this.instanceName));
        Intrinsics.b(client, "Amplitude.getInstance(ge\u2026aramsName(mInstanceName))");
        client.u0(str);
    }


    @Override
    public boolean shouldSkipEvent(String str) {
        Intrinsics.f(str, "eventName");
        EventFilter eventFilter = this.filter;
        if (eventFilter != null) {
            eventFilter.isEventBlocked(str);
            throw null;
        }
        return false;
    }


    @Override
    public void removeProperty(String str) {
        Intrinsics.f(str, "key");
        Amplitude.getInstance(nullIfEmpty(this.instanceName)).a0(str);
    }

    public final void setBodyParams(HashMap<String, String> hashMap) {
        Intrinsics.f(hashMap, "bodyParams");
        this.bodyParams = hashMap;
    }

    public final void setIgnoredProperties(HashSet<String> hashSet) {
        Intrinsics.f(hashSet, "properties");
        Amplitude.getInstance(nullIfEmpty(this.instanceName)).s0(hashSet);
    }

    /**
     * Only appKey and serverUrl are null-checked; an empty instanceName or groupName later becomes
     * null via nullIfEmpty.
     */
    public final void setConfig(String str, String str2, String str3, String str4, String str5, boolean z, EventFilter eventFilter) {
        Intrinsics.f(str, "appKey");
        Intrinsics.f(str3, "serverUrl");
        this.appKey = str;
        this.secretKey = str2;
        this.serverUrl = str3;
        this.instanceName = str4;
        this.groupName = str5;
        this.trackLocation = z;
    }

    public final String nullIfEmpty(String str) {
        if (str == null || str.length() == 0) {
            return null;
        }
        return str;
    }
}
