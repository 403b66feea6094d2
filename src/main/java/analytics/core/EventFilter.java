package analytics.core;

/**
 * AmplitudeTracker holds this as its filter and consults it only when it is non-null.
 */
public final class EventFilter {

    public boolean isEventBlocked(String str) {
        throw null;
    }
}
