package app.callbacks;

/**
 * Single-method callback that takes no arguments and returns nothing.
 */
public interface Callback2 {
    void invoke();
}
