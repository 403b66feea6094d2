/*
 * Checks that events sent through the static Analytics facade reach the sender it was initialised
 * with and that reserved property keys are stripped on the way. It also checks that a
 * ConditionalTracker receives only events logged with the flag set, and that an AmplitudeTracker
 * skips the events its EventFilter names. The two recording senders store what track2 receives, in
 * call order, and ignore every other call. The facade's state is static and outlives a test, so
 * the tests undo what they change.
 */
package analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import analytics.core.AmplitudeTracker;
import analytics.core.AnalyticsManager;
import analytics.core.AnalyticsTracker;
import analytics.core.ConditionalTracker;
import analytics.core.EventFilter;
import app.analytics.Analytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Events tracked through the facade reach the senders AnalyticsManager was started with. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsFacadeTest {

    /**
     * Keeps each event name and its property object side by side, so index 0 of both lists
     * describes the first event delivered.
     */
    static class RecordingSender extends AnalyticsTracker {
        final List<String> events = new ArrayList<>();
        final List<JSONObject> properties = new ArrayList<>();

        @Override public boolean shouldSkipEvent(String eventName) { return false; }
        @Override public void track2(String eventName, JSONObject props, String eventId) { events.add(eventName); properties.add(props); }
        @Override public void setUserId(String str) { }
        @Override public void removeProperty(String str) { }
        @Override public void setUserProperties(JSONObject jSONObject) { }
        @Override public void registerSuperProperties2(JSONObject jSONObject) { }
        @Override public void init(Context context, String str) { }
        @Override public void reset(String str) { }
    }

    static class RecordingConditionalSender extends ConditionalTracker {
        final List<String> events = new ArrayList<>();

        @Override public boolean shouldSkipEvent(String eventName) { return false; }
        @Override public void track2(String eventName, JSONObject props, String eventId) { events.add(eventName); }
        @Override public void setUserId(String str) { }
        @Override public void removeProperty(String str) { }
        @Override public void setUserProperties(JSONObject jSONObject) { }
        @Override public void registerSuperProperties2(JSONObject jSONObject) { }
        @Override public void init(Context context, String str) { }
        @Override public void reset(String str) { }
    }

    @Test
    public void trackedEventReachesSenderWithoutReservedKeys() throws Exception {
        RecordingSender sender = new RecordingSender();
        Analytics.init(RuntimeEnvironment.getApplication(), false, sender);
        // With user_id reserved, the properties {source: home, user_id: u1} should arrive as
        // {source: home}.
        Analytics.setReservedKeys(Arrays.asList("user_id"));
        Map<String, Object> props = new HashMap<>();
        props.put("source", "home");
        props.put("user_id", "u1");
        Analytics.trackEvent("home_view", props);
        // Events without properties are recorded too, and the expected list follows call order.
        Analytics.logSimpleEvent("boot_view");

        assertEquals(Arrays.asList("home_view", "boot_view"), sender.events);
        assertEquals("home", sender.properties.get(0).getString("source"));
        assertFalse(sender.properties.get(0).has("user_id"));
        // Empties the static reserved keys so that later tests keep user_id.
        Analytics.setReservedKeys(new ArrayList<>());
    }

    @Test
    public void conditionalSenderGetsOnlyFlaggedEvents() {
        RecordingConditionalSender conditional = new RecordingConditionalSender();
        Analytics.init(RuntimeEnvironment.getApplication(), false, conditional);
        // Only this flagged call should reach the conditional sender; the unflagged logEventMap
        // below should not.
        Analytics.logEventMapFlagged("register_code_view", new HashMap<String, Object>(), true);
        Analytics.logEventMap("register_email_view", new HashMap<String, Object>());
        assertEquals(Arrays.asList("register_code_view"), conditional.events);
    }

    @Test
    public void amplitudeSenderSkipsEventsItsFilterBlocks() {
        AmplitudeTracker tracker = new AmplitudeTracker();
        // The collector host lies under .invalid, which never resolves, and the filter names the
        // one event to block.
        tracker.setConfig("key", null, "https://collector.invalid", "", "", false, new EventFilter("blocked_event"));
        assertTrue(tracker.shouldSkipEvent("blocked_event"));
        assertFalse(tracker.shouldSkipEvent("home_view"));
        // Empties AnalyticsManager's static sender list so that senders from these tests do not
        // reach later ones.
        AnalyticsManager.senders.clear();
    }
}
