/*
 * Forwards analytics events to the AppsFlyer SDK, but only when the event name is in the
 * allow-set; a null set or an unlisted name drops the event without any error.
 * AppsFlyerHelper.init creates it with the application as context. Setting and clearing the user
 * id map to AppsFlyer's customer user id, while the three property methods have empty bodies.
 */
package app.analytics;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import app.tracking.core.event.api.EventTracker;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class AppsFlyerEventTracker implements EventTracker {

    public Set<String> allowedEvents;
    public Context context;


    public AppsFlyerEventTracker(Context context, Set<String> allowedEvents) {
        this.allowedEvents = allowedEvents;
        this.context = context;
    }

    @Override
    public void setUserId(String uid) {
        AppsFlyerLib.getInstance().setCustomerUserId(uid);
    }

    @Override
    public void trackEvent(String eventName, Map<String, ? extends Object> maps) {
        Set<String> events = this.allowedEvents;
        boolean valid = (events != null && events.contains(eventName));
        if (valid) {
            // The raw cast lets the wildcard map pass where logEvent expects Map<String, Object>;
            // the entries themselves are passed unchanged.
            AppsFlyerLib.getInstance().logEvent(
                    this.context,
                    eventName,
                    (Map) maps
            );
        }

    }

    @Override
    public void removeProperty(String key) {

    }

    @Override
    public void setCommonProperties(JSONObject jsonObject) {

    }

    @Override
    public void setUserProperties(JSONObject jsonObject) {

    }

    @Override
    public void clearUserId() {
        AppsFlyerLib.getInstance().setCustomerUserId(null);
    }

    @Override
    public void trackJsonEvent(String eventName, String jsonStr) {
        Set<String> events = this.allowedEvents;
        boolean valid = (events != null && events.contains(eventName));
        if (valid) {
            try {
                // Invalid JSON, or any failure while building or logging, is caught and discarded,
                // so the event is simply not sent. Example: {"level":3,"mode":"x"} logs level→3
                // and mode→"x" in the order keys() yields them.
                JSONObject objs = new JSONObject(jsonStr);
                Map<String, Object> map = new LinkedHashMap();
                Iterator<String> iterator = objs.keys();
                if (iterator != null) {
                    while (iterator.hasNext()) {
                        String it = iterator.next();
                        // Values stay as org.json types: nested objects and arrays go through as
                        // JSONObject and JSONArray, and a JSON null goes through as
                        // JSONObject.NULL.
                        map.put(it, objs.get(it));
                    }
                }

                AppsFlyerLib.getInstance().logEvent(
                        this.context,
                        eventName,
                        map
                );
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void trackEvent(String eventName) {
        Set<String> events = this.allowedEvents;
        boolean valid = (events != null && events.contains(eventName));
        if (valid) {
            // Events without values are sent with an empty map rather than null.
            AppsFlyerLib.getInstance().logEvent(
                    this.context,
                    eventName,
                    new LinkedHashMap()
            );
        }

    }
}
