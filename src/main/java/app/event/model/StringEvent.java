/*
 * Sets the type code the same way IntEvent does; acceptText ignores its argument and stores
 * nothing.
 */
package app.event.model;

public class StringEvent extends BaseEvent {
    public StringEvent(int eventType) {
        this.eventType = eventType;
    }

    public void acceptText(String text) {
    }
}
