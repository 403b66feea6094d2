/*
 * Contract for every tracker in AnalyticsManager's sender list. The manager calls init at
 * start-up, then forwards identity, property, group and event calls to each implementation.
 */
package analytics.core;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public interface EventSender {
    void setUserId(String uid);

    void removeProperty(String key);

    void setUserProperties(JSONObject properties);

    void registerSuperProperties2(JSONObject properties);

    void init(Context context, String deviceId);

    void setGroups(List<String> list);

    <T> void track(String eventName, T obj, String eventId);

    void setUserGroups(List<String> list);

    void reset(String deviceId);
}
