/*
 * Base class for plugins that JavaScript calls from an H5 WebView or from Cocos. The dispatcher
 * fills the request fields through the setters and then calls call(), which picks the overload
 * that matches the context type. Subclasses override those overloads and return the data for the
 * synchronous reply. Later replies and errors go through JSCaller, using the stored context and
 * raw request. After onInit, the plugin registers itself on the context's Lifecycle on the main
 * thread, so that ON_STOP and ON_DESTROY reach onStop and onDestroy.
 */
package com.bravomex.bridge;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bravomex.bridge.bean.Response;
import com.bravomex.bridge.context.CocosBridgeContext;
import com.bravomex.bridge.context.H5BridgeContext;
import com.bravomex.bridge.context.IBridgeContext;
import com.bravomex.bridge.plugin.IBridgePlugin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JS与Native交互模块 基类
 */
public abstract class BasePlugin implements IBridgePlugin, LifecycleObserver {

  /**
   * These per-request fields are overwritten on every dispatch, because one instance is cached per
   * context and bridge name.
   */
  private IBridgeContext bridgeContext;
  private String callbackId;
  private JSONObject param;
  private String action;
  private String rawRequestContext;
  /**
   * Main-looper handler; the plugin adds and removes itself as a Lifecycle observer by posting
   * here.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  @Override
  public JSONObject call() throws JSONException {
    // A context that is neither H5 nor Cocos gets an empty object.
    if (bridgeContext instanceof H5BridgeContext) {
      return call((H5BridgeContext) bridgeContext);
    } else if (bridgeContext instanceof CocosBridgeContext) {
      return call((CocosBridgeContext) bridgeContext);
    } else {
      return new JSONObject();
    }
  }

  @Override
  public void callJsBridge(String bridge, String action, JSONObject param, Callback callback) {
    // JSCaller gives this call a fresh responseId and stores the callback under it. The callback
    // runs when JS answers through the notifyClient bridge.
    JSCaller.callJsBridge(bridgeContext, bridge, action, param, callback);
  }

  @Override
  public void callJsBridge(String callbackId, JSONObject params) {
    // Uses the raw request of the most recent dispatch to this plugin.
    callJsBridge(callbackId, params, rawRequestContext);
  }

  /**
   * Only H5 contexts get the raw request echoed back in the reply. Cocos replies carry just the
   * callbackId and data. A reply sent after call() has returned passes the raw request it kept
   * then, as a later request to the same plugin replaces the current one.
   */
  public void callJsBridge(String callbackId, JSONObject params, String rawRequestContext) {
    if (bridgeContext instanceof H5BridgeContext) {
      JSCaller.callJsBridge(bridgeContext, callbackId, params, rawRequestContext);
    } else {
      JSCaller.callJsBridge(bridgeContext, callbackId, params);
    }
  }

  @Override
  public void callJsBridge(String bridge, String action, JSONObject param) {
    JSCaller.callJsBridge(bridgeContext, bridge, action, param);
  }

  /**
   * The default returns an empty object; subclasses override it to handle H5 requests.
   */
  public JSONObject call(H5BridgeContext h5BridgeContext) throws JSONException {
    return new JSONObject();
  }

  public JSONObject call(CocosBridgeContext cocosBridgeContext) throws JSONException {
    return new JSONObject();
  }

  @Override public final String getAction() {
    return action;
  }

  @Override public final IBridgeContext getBridgeContext() {
    return bridgeContext;
  }

  public String getCallbackId() {
    return callbackId;
  }

  @Override public JSONObject getParam() {
    return param;
  }

  public String getRawRequestContext() {
    return rawRequestContext;
  }

  @Override public void onDestroy() {

  }

  /**
   * The observer registration is posted to the main looper instead of running on the calling
   * thread. A null lifecycle means onStop and onDestroy are never triggered.
   */
  @Override public void onInit(IBridgeContext bridgeContext) {
    Lifecycle lifecycle = bridgeContext.getLifecycle();
    if (lifecycle != null) {
      handler.post(() -> {
        addLifecycleObserver(lifecycle);
      });
    }
  }

  @Override public void onStop() {

  }

  private void addLifecycleObserver(Lifecycle lifecycle) {
    lifecycle.addObserver(this);
  }

  /**
   * Runs the subclass hook first. The plugin then detaches from the lifecycle in a later
   * main-thread message, not during the event dispatch.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  private void destroy() {
    onDestroy();
    if (bridgeContext != null) {
      Lifecycle lifecycle = this.bridgeContext.getLifecycle();
      if (lifecycle != null) {
        handler.post(() -> {
          removeLifecycleObserver(lifecycle);
        });
      }
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  private void stop() {
    onStop();
  }

  private void removeLifecycleObserver(Lifecycle lifecycle) {
    lifecycle.removeObserver(this);
  }

  /**
   * Reports BRIDGE_NOT_EXIST for an unknown action and echoes the current raw request.
   */
  public void responseActionAbsentError(String action, String responseId) {
    JSCaller.responseJsError(bridgeContext, responseId, Response.BRIDGE_NOT_EXIST,
        "action:" + action + " 不存在", rawRequestContext);
  }

  /**
   * Sends the error to the given context, but with this plugin's stored raw request.
   */
  @Override
  public void responseJsError(IBridgeContext bridgeContext, String responseId, int code,
      String msg) {
    JSCaller.responseJsError(bridgeContext, responseId, code, msg, rawRequestContext);
  }

  public void setAction(String action) {
    this.action = action;
  }

  public void setBridgeContext(IBridgeContext bridgeContext) {
    this.bridgeContext = bridgeContext;
  }

  public void setCallbackId(String callbackId) {
    this.callbackId = callbackId;
  }

  public void setParam(JSONObject param) {
    this.param = param;
  }

  public void setRawRequestContext(String rawRequestContext) {
    this.rawRequestContext = rawRequestContext;
  }


}
