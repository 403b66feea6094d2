/*
 * Forwards analytics events from H5 pages to Analytics for the "send" action. The event name and
 * an optional props object come from the call's params.
 */
package com.alvetro.common.jsbridge;

import com.bravomex.bridge.BasePlugin;
import com.bravomex.bridge.context.H5BridgeContext;

import app.analytics.Analytics;

import org.json.JSONException;
import org.json.JSONObject;

public final class TrackEventBridge extends BasePlugin {
    @Override
    public JSONObject call(H5BridgeContext ctx) throws JSONException {
        if ("send".equals(getAction())) {
            String event = getParam().optString("eventName");
            // optJSONObject gives null when "eventProps" is missing or is not an object. The event
            // is then tracked without properties.
            JSONObject jsonObject = getParam().optJSONObject("eventProps");
            String props = jsonObject == null ? null : jsonObject.toString();
            if (props == null) {
                if (event != null) {
                    Analytics.instance.trackEvent(event);
                }
            } else {
                if (event != null) {
                    // Props travel as the serialized JSON string of eventProps, not as a
                    // JSONObject.
                    Analytics.instance.trackJsonEvent(event, props);
                }
            }
        } else {
            responseActionAbsentError(getAction(), getCallbackId());
        }
        JSONObject json = super.call(ctx);
        return json;
    }
}
