/*
 * Holds the listener weakly. If the listener has been collected, or was never given, every request
 * goes straight to the framework default.
 */
package com.alvetro.niuwa.module.webview;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alvetro.niuwa.module.webview.base.callback.OnWebChromeClientListener;

import java.lang.ref.WeakReference;

/**
 * Chrome client that passes file chooser requests to an injected listener.
 */
public class InjectedChromeClient extends WebChromeClient {

    private final String TAG = "InjectedChromeClient";

    /**
     * Weak, so this client does not keep its listener alive. A lookup may therefore find it gone.
     */
    private WeakReference<OnWebChromeClientListener> mWROnWebChromeClientListener;

    public InjectedChromeClient(OnWebChromeClientListener onWebChromeClientListener) {
        mWROnWebChromeClientListener = new WeakReference<>(onWebChromeClientListener);
    }


    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (null != mWROnWebChromeClientListener) {
            OnWebChromeClientListener onWebChromeClientListener = mWROnWebChromeClientListener.get();
            if (null != onWebChromeClientListener) {
                // The listener is asked first, and the framework default runs only if the listener
                // returns false. Because of the short-circuit, the result is true whenever either
                // of them handles the request.
                return onWebChromeClientListener.onShowFileChooser(webView, filePathCallback, fileChooserParams) ||
                        super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
        }

        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }
}
