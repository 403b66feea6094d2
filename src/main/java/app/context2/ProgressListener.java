/*
 * Callback for reporting a progress count and a completion signal.
 */
package app.context2;

public interface ProgressListener {
    void onProgress(long progress);

    void onComplete();
}
