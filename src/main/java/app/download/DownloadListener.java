package app.download;

/**
 * Lifecycle callbacks for one DownloadTask. onError carries the throwable that stopped the task.
 */
public interface DownloadListener {
    void onStart(DownloadTask task);

    void onFinish(DownloadTask task);

    void onError(DownloadTask task, Throwable e);

    void onCancel(DownloadTask task);
}
