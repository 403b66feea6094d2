package app.download;

/**
 * Lifecycle callbacks for one DownloadTask2. onError carries the throwable that stopped the task.
 */
public interface DownloadListener {
    void onStart(DownloadTask2 task);

    void onFinish(DownloadTask2 task);

    void onError(DownloadTask2 task, Throwable e);

    void onCancel(DownloadTask2 task);
}
