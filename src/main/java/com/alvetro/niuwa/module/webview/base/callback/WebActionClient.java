package com.alvetro.niuwa.module.webview.base.callback;

/**
 * Told by the web view clients how the page load goes.
 */
public interface WebActionClient {
    void onProgressChanged(int progress);

    void onRefresh();

    void onReceivedTitle(String title);

    void onLoadStarted(String url);

    void onLoadFinished(String url);
}
