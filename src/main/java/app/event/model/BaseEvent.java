/*
 * The int type code defaults to 0 until a subclass constructor sets it; toString prints it.
 */
package app.event.model;

/**
 *
 * BaseEvent通知有用只会携带Type
 */

public class BaseEvent {
    public int eventType;

    @Override
    public String toString() {
        return "BaseEvent{" +
                "eventType=" + eventType +
                '}';
    }
}
