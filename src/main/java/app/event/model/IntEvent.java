/*
 * Event whose only payload is the type code given to its constructor.
 */
package app.event.model;

public class IntEvent extends BaseEvent {
    public IntEvent(int eventType) {
        this.eventType = eventType;
    }
}
