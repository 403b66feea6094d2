/*
 * Callbacks AnalyticsManager invokes after forwarding a call to its senders, so observers see user
 * ids, properties, resets and tracked events.
 */
package analytics.core;

import java.util.Map;

import org.json.JSONObject;

public interface AnalysisListener {
    void onUserIdChanged(String userId);

    void onPropertyRemoved(String key);

    void onUserPropertiesSet(JSONObject properties);

    void onSuperPropertiesRegistered(JSONObject properties);

    void onTrackMap(String eventName, Map<String, ? extends Object> map);

    void onReset();

    void onTrackJson(String eventName, String jsonStr);

    void onTrack(String eventName);
}
