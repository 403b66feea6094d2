package analytics.core;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the senders: turns what AnalyticsManager hands over (null, a JSON string or a map) into
 * a JSONObject and passes each event the sender does not skip on to track2.
 */
public abstract class AnalyticsTracker implements EventSender {

    public abstract boolean shouldSkipEvent(String eventName);

    public abstract void track2(String eventName, JSONObject properties, String eventId);

    public boolean isOffline() {
        return false;
    }

    @Override
    public <T> void track(String eventName, T obj, String eventId) {
        if (isOffline() || shouldSkipEvent(eventName)) {
            return;
        }
        JSONObject properties;
        try {
            properties = JsonKt.toJsonObject(obj);
        } catch (JSONException e) {
            properties = null;
        }
        track2(eventName, properties, eventId);
    }

    @Override
    public void setGroups(List<String> list) {
    }

    @Override
    public void setUserGroups(List<String> list) {
    }
}
