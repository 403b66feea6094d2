package app.tracking.core.event.api;

import java.util.Map;

import org.json.JSONObject;

/**
 * A tracker added to the analytics facade with Analytics.addTracker: it is told of every event,
 * user id and property change that the facade's senders get.
 */
public interface EventTracker {
    void setUserId(String uid);

    void clearUserId();

    void trackEvent(String eventName);

    void trackEvent(String eventName, Map<String, ? extends Object> maps);

    void trackJsonEvent(String eventName, String jsonStr);

    void removeProperty(String key);

    void setCommonProperties(JSONObject jsonObject);

    void setUserProperties(JSONObject jsonObject);
}
