/*
 * Sends share-tab analytics events through Analytics via the shared INSTANCE. The view event has
 * no properties, while the click and complete events each carry one string property, with null
 * turned into an empty string.
 */
package analytics.share;

import java.util.LinkedHashMap;
import java.util.Map;

import app.analytics.Analytics;
public final class ShareTracker {
    public static final ShareTracker INSTANCE = new ShareTracker();

    public final void trackShareView() {
        Analytics.track("user_tab_share_view");
    }

    public final void trackShareClick(String buttonName) {
        Map properties = new LinkedHashMap();
        // A null button name is stored as an empty string, so the btn key is always present.
        properties.put("btn", buttonName == null ? "" : buttonName);
        Analytics.trackWithProperties("user_tab_share_click", properties);
    }

    public final void trackShareComplete(String source) {
        Map properties = new LinkedHashMap();
        properties.put("source", source == null ? "" : source);
        Analytics.trackWithProperties("user_tab_share_complete", properties);
    }
}
