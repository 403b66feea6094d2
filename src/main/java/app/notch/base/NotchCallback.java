/*
 * Receives the NotchProperty built by a notch query.
 */
package app.notch.base;

public interface NotchCallback {

    void onNotchPropertyCallback(NotchProperty prop);
}
