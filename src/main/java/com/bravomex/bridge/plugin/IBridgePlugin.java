/*
 * Declares what each JS bridge plugin has: hooks for init, stop and destroy, the action and param
 * of the call it answers, call to produce the answer, overloads that send messages to the page
 * with a callback, without one or by callback id, and a way to report an error for a responseId.
 */
package com.bravomex.bridge.plugin;

import com.bravomex.bridge.Callback;
import com.bravomex.bridge.context.IBridgeContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One JS bridge: answers calls of its actions and calls back into the page.
 */
public interface IBridgePlugin {

    JSONObject call() throws JSONException;

    void callJsBridge(String bridge, String action, JSONObject param, Callback callback);

    void callJsBridge(String callbackId, JSONObject params);

    void callJsBridge(String bridge, String action, JSONObject param);

    String getAction();

    IBridgeContext getBridgeContext();

    JSONObject getParam();

    void onInit(IBridgeContext bridgeContext);

    void onStop();

    void onDestroy();

    void responseJsError(IBridgeContext bridgeContext, String responseId, int code, String msg);
}
