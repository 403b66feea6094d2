/*
 * Callbacks that DownloadTask fires as a download starts, reports progress, finishes or fails with
 * a numeric failure type.
 */
package app.download2;

public interface DownloadListener {
    void onDownloadStart(DownloadTask downloadTask);

    void onDownloadFinished(DownloadTask downloadTask);

    void onDownloadFailed(DownloadTask downloadTask, Throwable throwable, int type);

    void onDownloadProgress(DownloadTask downloadTask);
}
