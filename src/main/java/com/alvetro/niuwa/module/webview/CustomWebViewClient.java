/*
 * Web view client that connects page-loading events to an internal web activity and its action
 * client. Both are held weakly, and every callback checks that they still exist before using them.
 * Start and finish of a load go to the action client. Load errors set the activity's error flag,
 * which later decides whether finishing counts as a success. Navigation is intercepted to set
 * cookies and route app-scheme links to the deep-link router. A special asset URL is turned into a
 * refresh request, and any other URL is left for the web view to load.
 */
package com.alvetro.niuwa.module.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvetro.niuwa.module.webview.base.callback.WebActionClient;
import com.alvetro.niuwa.module.webview.util.WebAmplitudeHelper;

import app.deeplink.DeepLinkRouter;
import i.p.q.g.g.common.RateLimiter;
import app.log.compat.LegacyLog;

import java.lang.ref.WeakReference;

public class CustomWebViewClient extends WebViewClient {

    public static String TAG = "CustomWebViewClient";

    /**
     * Receives load start, finish, title and refresh callbacks. The single-argument constructor
     * points this at the activity itself.
     */
    public WeakReference<WebActionClient> mWebActionClientWeakReference;
    /**
     * Gives access to the activity's web view, its error flag, its cookies and its
     * after-navigation hook.
     */
    public WeakReference<InternalWebActivity> mContextWeakReference;

    /**
     * Throttles repeated app-scheme link taps in shouldOverrideUrlLoading.
     */
    public RateLimiter mClickManager = new RateLimiter();
    /**
     * set webActionClient
     *
     * @param desInternalWebActivity activity
     * @param desWebActionClient     webActionClient
     */
    public CustomWebViewClient(InternalWebActivity desInternalWebActivity, WebActionClient desWebActionClient) {
        mContextWeakReference = new WeakReference<>(desInternalWebActivity);
        mWebActionClientWeakReference = new WeakReference<>(desWebActionClient);
    }

    /**
     * set InternalWebActivity as webActionClient
     *
     * @param desInternalWebActivity activity
     */
    public CustomWebViewClient(InternalWebActivity desInternalWebActivity) {
        mContextWeakReference = new WeakReference<>(desInternalWebActivity);
        mWebActionClientWeakReference = new WeakReference<>(desInternalWebActivity);
    }

    @Override
    public void onLoadResource(WebView webView, String s) {
        super.onLoadResource(webView, s);
        // On every resource load, if the activity and its web view still exist, this installs a
        // new chrome client. That client uses the activity as both its file-chooser listener and
        // its title receiver.
        if (mContextWeakReference.get() != null && mContextWeakReference.get().getMWebView() != null) {
            InjectedChromeClient injectedChromeClient = new CustomChromeClient(
                    mContextWeakReference.get(),
                    mContextWeakReference.get());
            mContextWeakReference.get().getMWebView().setWebChromeClient(injectedChromeClient);
        }
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        LegacyLog.logWarning(TAG, "onPageFinished,url:%s", s);
        if (null != mWebActionClientWeakReference && null != mWebActionClientWeakReference.get()) {
            mWebActionClientWeakReference.get().onLoadFinished(s);
        }

        // Success is reported only if no error callback has flagged the activity during this load.
        // For example, after an SSL error, finishing the page logs nothing to analytics.
        if (mContextWeakReference != null) {
            InternalWebActivity InternalWebActivity = mContextWeakReference.get();
            if (InternalWebActivity != null && !InternalWebActivity.isError()) {
                // 加载成功
                WebAmplitudeHelper.reportWebViewLoadSuccess();
            }
        }

    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        LegacyLog.logWarning(TAG, "onPageStarted,url:%s", s);
        if (null != mWebActionClientWeakReference && null != mWebActionClientWeakReference.get()) {
            mWebActionClientWeakReference.get().onLoadStarted(s);
        }
    }

    /**
     * Adds nothing to the framework default. Error flagging and reporting happen in the
     * four-argument overload below.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The error event is logged even when the activity is already gone. Only the error flag
        // depends on the activity still existing.
        super.onReceivedError(view, errorCode, description, failingUrl);
        WebAmplitudeHelper.reportWebViewLoadError();
        if (mContextWeakReference != null) {
            InternalWebActivity InternalWebActivity = mContextWeakReference.get();
            if (InternalWebActivity != null) {
                InternalWebActivity.setError(true);
            }
        }
    }


    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // the default handling cancels the load, so pages with certificate errors are not trusted
        super.onReceivedSslError(view, handler, error);
        // The framework default has already run by now. This only logs, reports and flags the
        // activity so the coming page-finished callback skips the success event.
        LegacyLog.logWarning(TAG, "onReceivedSslError,error:%s", error.toString());
        WebAmplitudeHelper.reportWebViewLoadError();
        if (mContextWeakReference != null) {
            InternalWebActivity InternalWebActivity = mContextWeakReference.get();
            if (InternalWebActivity != null) {
                InternalWebActivity.setError(true);
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String s) {
        LegacyLog.logWarning(TAG, "shouldOverrideUrlLoading,url:%s", s);
        // Cookies are set for every navigation URL before any routing decision, including URLs
        // that end up consumed below.
        if (mContextWeakReference != null) {
            InternalWebActivity InternalWebActivity = mContextWeakReference.get();
            if (InternalWebActivity != null) {
                InternalWebActivity.setCookies(s);
            }
        }

        /*
         * app scheme 处理：
         * 如果是app的scheme，从app层处理。
         * 防连点也在这里处理。
         */
        if (!TextUtils.isEmpty(s)) {
            String lowUrl = s.toLowerCase();
            if (lowUrl.startsWith("jlgg://")) {
                // A rapid repeat is consumed by returning true, so neither the router nor the web
                // view acts on it.
                if (mClickManager.isRapidClick()) {
                    return true;
                }
                // If the activity has been collected, the app-scheme URL falls through to the
                // checks below and, unless it matches, is returned as false for the web view to
                // handle.
                if (mContextWeakReference != null && mContextWeakReference.get() != null) {
                    DeepLinkRouter.openUrl(mContextWeakReference.get(), s);
                    mContextWeakReference.get().afterOverrideUrlLoading(s);
                    return true;
                }
            }
        }

        if (s.trim().equalsIgnoreCase("file:///android_asset/refresh")) {

            if (view != null && mWebActionClientWeakReference.get() != null) {
                mWebActionClientWeakReference.get().onRefresh();
                return true;
            }

        }

        // False lets the web view load the URL itself.
        return false;
    }
}
