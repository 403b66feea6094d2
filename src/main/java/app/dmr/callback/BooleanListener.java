/*
 * Callback receiving a boolean state each time it changes.
 */
package app.dmr.callback;

public interface BooleanListener {
    void onStateChanged(boolean state);
}
