/*
 * Receives an error report as a task label plus a message string.
 */
package app.config;

public interface ErrorCallback {
    public void error(String task, String message);
}
