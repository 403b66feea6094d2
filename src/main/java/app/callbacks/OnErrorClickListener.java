/*
 * Callback interface with one method that takes no arguments and returns nothing.
 */
package app.callbacks;

public interface OnErrorClickListener {
    void invoke();
}
