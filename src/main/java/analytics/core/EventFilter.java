package analytics.core;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * AmplitudeTracker holds this as its filter and consults it only when it is non-null: the events
 * named here are not sent.
 */
public final class EventFilter {
    private final Set<String> blockedEvents;

    public EventFilter(String... blockedEvents) {
        this.blockedEvents = new HashSet<>(Arrays.asList(blockedEvents));
    }

    public boolean isEventBlocked(String eventName) {
        return blockedEvents.contains(eventName);
    }
}
