/*
 * Handles JS answers to native-to-JS calls. It takes the callback stored under the request's
 * responseId for the current context, runs it with the request param, and returns the base result,
 * an empty object. An unknown or repeated id finds no callback, so nothing runs.
 */
package com.bravomex.bridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * js 通知 java
 */
public class NotifyClientPlugin extends BasePlugin {
  public static final String NOTIFY_CLIENT = "notifyClient";

  /**
   * Set by the dispatcher before each call(), from the request's responseId.
   */
  public String responseId;

  @Override public JSONObject call() throws JSONException {
    JsBridgeClient.JsBridgeManager jsBridgeManager =
        JsBridgeClient.getBridgeManager(getBridgeContext());
    if (jsBridgeManager != null) {
      Callback callback =
          jsBridgeManager.getAndRemoveCallback(getBridgeContext(), getResponseId());
      if (callback != null) {
        callback.call(getParam());
      }
    }
    return super.call();
  }

  public String getResponseId() {
    return responseId;
  }

  public void setResponseId(String responseId) {
    this.responseId = responseId;
  }
}
