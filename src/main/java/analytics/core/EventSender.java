package analytics.core;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * Contract for every sender. AnalyticsManager calls each method on all registered senders in list
 * order.
 */
public interface EventSender {
    void setUserId(String str);

    void removeProperty(String str);

    void setUserProperties(JSONObject jSONObject);

    void registerSuperProperties2(JSONObject jSONObject);

    /**
     * The string is the device id, which is null when persistence is off.
     */
    void init(Context context, String str);

    void setGroups(List<String> list);

    <T> void track(String str, T obj, String str2);

    void setUserGroups(List<String> list);

    /**
     * Receives a device id resolved the same way as in init.
     */
    void reset(String str);
}
