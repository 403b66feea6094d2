/*
 * Chrome client that keeps its parent's file-chooser forwarding and also passes each received page
 * title on to a web action client. The action client is held weakly, so this client does not keep
 * it in memory.
 */
package com.alvetro.niuwa.module.webview;

import android.webkit.WebView;

import com.alvetro.niuwa.module.webview.base.callback.OnWebChromeClientListener;
import com.alvetro.niuwa.module.webview.base.callback.WebActionClient;

import java.lang.ref.WeakReference;

public class CustomChromeClient extends InjectedChromeClient {

    public WeakReference<WebActionClient> mWebActionClientWeakReference;

    public CustomChromeClient(OnWebChromeClientListener onWebChromeClientListener, WebActionClient webActionClient) {
        super(onWebChromeClientListener);
        mWebActionClientWeakReference = new WeakReference<>(webActionClient);
    }

    @Override
    public void onReceivedTitle(WebView webView, String s) {
        super.onReceivedTitle(webView, s);
        // Once the weakly held client has been collected, the title is dropped silently. The
        // parent's title handling has already run at this point.
        if (mWebActionClientWeakReference != null && mWebActionClientWeakReference.get() != null) {
            mWebActionClientWeakReference.get().onReceivedTitle(s);
        }
    }
}
