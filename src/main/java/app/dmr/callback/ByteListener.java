/*
 * Callback receiving a byte value each time it changes.
 */
package app.dmr.callback;

public interface ByteListener {
    void onValueChanged(byte p);
}
