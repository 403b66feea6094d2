/*
 * Declares a callback with a single method that takes no arguments and returns nothing.
 */
package app.callback;

public interface ActionCallback {
    void invoke();
}
