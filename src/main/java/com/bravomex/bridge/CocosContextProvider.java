/*
 * Holds the single Cocos bridge context and forwards native-to-JS calls to it. setContext stores
 * the context and, on the main thread, adds an observer. On ON_DESTROY that observer clears the
 * context's callbacks and plugins from the Cocos manager, then removes itself in a later message.
 */
package com.bravomex.bridge;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bravomex.bridge.context.IBridgeContext;

import org.json.JSONObject;

/**
 * 给Cocos提供上下文
 */
public class CocosContextProvider implements LifecycleObserver {

  private IBridgeContext context;
  private Handler handler = new Handler(Looper.getMainLooper());

  /**
   * The anonymous observer captures the context passed here, so it clears that context even if
   * setContext is later called with another one.
   */
  private void addLifecycleObserver(IBridgeContext bridgeContext) {
    bridgeContext.getLifecycle().addObserver(new LifecycleObserver() {
      @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
      void onDestroy() {
        JsBridgeClient.cocosBridgeManager().clear(bridgeContext);
        handler.post(() -> bridgeContext.getLifecycle().removeObserver(this));
      }
    });
  }

  public void callJsBride(String bridge, String action, JSONObject param) {
    JSCaller.callJsBridge(context, bridge, action, param);
  }

  public void callJsBridge(String bridge, String action, JSONObject param, Callback callback) {
    JSCaller.callJsBridge(context, bridge, action, param, callback);
  }

  public static CocosContextProvider getInstance() {
    return CocosContextProvider.Helper.instance;
  }

  public IBridgeContext getContext() {
    return context;
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  private void onDestroy() {
    JsBridgeClient.cocosBridgeManager().clear(context);
    handler.post(() -> {
      removeLifecycleObserver();
    });
  }

  private void removeLifecycleObserver() {
    context.getLifecycle().removeObserver(this);
  }

  public void setContext(IBridgeContext context) {
    this.context = context;
    handler.post(() -> {
      addLifecycleObserver(context);
    });
  }

  /**
   * Holder class: the instance is created when Helper is first initialised, which the JVM does
   * once.
   */
  public static class Helper {
    private static CocosContextProvider instance = new CocosContextProvider();

    private Helper() {

    }
  }
}
