/*
 * Exposed to a WebView page. postMessage, callable from JavaScript through @JavascriptInterface,
 * hands the request string to BridgeDispatcher with this instance's H5 context and returns the
 * JSON reply to the page.
 */
package com.bravomex.bridge;

import android.webkit.JavascriptInterface;

import com.bravomex.bridge.context.H5BridgeContext;

import org.json.JSONException;

public class H5BridgeDispatcher {

  private static final String TAG = "H5BridgeDispatcher";

  public H5BridgeDispatcher(H5BridgeContext h5BridgeContext) {
    this.h5BridgeContext = h5BridgeContext;
  }

  public H5BridgeContext h5BridgeContext;

  @JavascriptInterface
  public String postMessage(String info) throws JSONException {
    return BridgeDispatcher.toNative(h5BridgeContext, info);
  }


}
