package analytics.core;

/**
 * A sender that AnalyticsManager hands an event to only when the caller asks for it.
 */
public abstract class ConditionalTracker extends AnalyticsTracker {
}
