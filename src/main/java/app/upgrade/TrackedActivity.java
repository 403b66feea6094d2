package app.upgrade;

/**
 * Marker for activities that ActivityTracker counts separately.
 */
public interface TrackedActivity {
}
