package com.alvetro.niuwa.module.interact.course.viewwidget.loading;

/**
 * Listener of one unzip task of app.download2.Unzipper: progress, then success or failure.
 */
public interface UnzipFileInterface {

    void refreshUnZipFileProgress(String url, int progress, String saveDir);

    void onUnZipSuccess(String saveDir);

    void onUnZipFail();
}
