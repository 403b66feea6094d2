package com.alvetro.niuwa.module.webview.base.callback;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Returning true means the implementer must later call filePathCallback, with null to cancel, as
 * WebView requires.
 */
public interface OnWebChromeClientListener {
    /**
     * called when the page asks for a file chooser.
     *
     * @param webView           webView
     * @param filePathCallback  filePathCallback
     * @param fileChooserParams fileChooserParams
     * @return true if the request was handled
     */
    boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                              WebChromeClient.FileChooserParams fileChooserParams);

}
