/*
 * Declares a class with no fields or methods beyond the implicit constructor.
 */
package app.dmr.callback.config;

public class EmptyHolder {
}
