package analytics.core;

import java.util.Map;

import org.json.JSONObject;

/**
 * Notified after all senders for each manager call. onUserIdChanged fires even for an empty id.
 */
public interface AnalysisListener {
    void onUserIdChanged(String str);

    void onPropertyRemoved(String str);

    void onUserPropertiesSet(JSONObject jSONObject);

    void onSuperPropertiesRegistered(JSONObject jSONObject);

    void onTrackMap(String str, Map<String, ? extends Object> map);

    void onReset();

    void onTrackJson(String str, String str2);

    void onTrack(String str);
}
