/*
 * GL surface for the Cocos engine that links JavaScript bridge plugins to the native container.
 * Plugins are registered by name once, when the class loads. Bridge calls ask this view for the
 * activity, window, game id and lesson data, and it forwards each request to a container context
 * held only between an attach and the next detach. Native messages reach JavaScript through
 * evalString on the GL thread, and engine start-up is handed to a callback both directly and on
 * the main thread. The view is its own LifecycleOwner, raised to RESUMED on attach and lowered to
 * DESTROYED on detach.
 */
package com.alvetro.niuwa.module.game;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.alvetro.common.jsbridge.ApiBridge;
import com.alvetro.common.jsbridge.EnvBridge;
import com.alvetro.common.jsbridge.UserInfoBridge;
import com.alvetro.niuwa.logic.network.json.LessonDetailData;
import com.alvetro.niuwa.module.game.bridge.AudioBridge;
import com.alvetro.niuwa.module.game.bridge.CocosRunningStateBridge;
import com.alvetro.niuwa.module.game.bridge.FileBridge;
import com.alvetro.niuwa.module.game.bridge.FontBridge;
import com.alvetro.niuwa.module.game.bridge.GameInfoBridge;
import com.alvetro.niuwa.module.game.bridge.LessonBridge;
import com.alvetro.niuwa.module.game.bridge.LoadingBridge;
import com.alvetro.niuwa.module.game.bridge.PageBridge;
import com.alvetro.niuwa.module.game.bridge.RecordBridge;
import com.alvetro.niuwa.module.game.bridge.SubLessonInfoBridge;
import com.alvetro.niuwa.module.game.bridge.UiConfigBridge;
import com.alvetro.niuwa.module.game.bridge.context.NativeGameBridgeContext;
import com.alvetro.niuwa.module.game.download.v2.CocosRunningStateManager;
import com.alvetro.niuwa.services.SystemMsgService;
import com.bravomex.bridge.CocosContextProvider;
import com.bravomex.bridge.JsBridgeClient;

import app.core.util.common.config.AppConfig;
import app.text.escape.JsonEscaper;
import app.report2.LogDispatcher;
import app.log.compat.LegacyLog;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class NativeGameGLSurfaceView extends Cocos2dxGLSurfaceView implements NativeGameBridgeContext, LifecycleOwner {

  /**
   * Set and cleared only by the listener from setContainerNativeGameBridgeContext. It is null
   * while detached, and the getters then return fallback values.
   */
  private NativeGameBridgeContext mNativeGameBridgeContext;
  private CocosInitedCallback mCocosInitedCallback;
  private LifecycleRegistry mLifeCycleRegistry;

  public static interface CocosInitedCallback {
    void handleWhenCocosInitedInMainThread();
    void handleWhenCocosInitedInGlThread();
  }

  static {
    // Each plugin class is registered under a name, and notifyCocosState below addresses the
    // CocosRunningState plugin by that same name. The block runs once, when the class loads.
    JsBridgeClient.cocosBridgeManager().registerBridePlugin("record", RecordBridge.class);// RECORD
    JsBridgeClient.cocosBridgeManager().registerBridePlugin("api", ApiBridge.class);
    JsBridgeClient.cocosBridgeManager().registerBridePlugin("file", FileBridge.class);
    JsBridgeClient.cocosBridgeManager().registerBridePlugin("lesson", LessonBridge.class);
    JsBridgeClient.cocosBridgeManager().registerBridePlugin("userInfo", UserInfoBridge.class);
    JsBridgeClient.cocosBridgeManager().registerBridePlugin("env", EnvBridge.class);
    JsBridgeClient.cocosBridgeManager().registerBridePlugin("gameInfo", GameInfoBridge.class);
    JsBridgeClient.cocosBridgeManager().registerBridePlugin("subLessonInfo", SubLessonInfoBridge.class);
    JsBridgeClient.cocosBridgeManager().registerBridePlugin("font", FontBridge.class);
    JsBridgeClient.cocosBridgeManager().registerBridePlugin("uiConfig", UiConfigBridge.class);
    JsBridgeClient.cocosBridgeManager().registerBridePlugin("CocosRunningState", CocosRunningStateBridge.class);
    JsBridgeClient.cocosBridgeManager().registerBridePlugin("Loading", LoadingBridge.class);
    JsBridgeClient.cocosBridgeManager().registerBridePlugin("audio", AudioBridge.class);
    JsBridgeClient.cocosBridgeManager().registerBridePlugin("goToPage", PageBridge.class);
  }

  public NativeGameGLSurfaceView(Context context) {
    super(context);
  }

  public NativeGameGLSurfaceView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private void dispatchCocosInitedOnMainThread() {
    if (mCocosInitedCallback != null) {
      mCocosInitedCallback.handleWhenCocosInitedInMainThread();
    }
  }

  /**
   * Only logs an IllegalStateException through LogDispatcher when no container context is set.
   * Each caller still returns its own fallback.
   */
  private void checkNativeGameBridgeContext() {
    if (mNativeGameBridgeContext == null) {
      if (AppConfig.isDebug) {
        LogDispatcher.logThrowable(
            new IllegalStateException("当前Cocos View未附着在Activity容器上，该桥无法调用"));
      } else {
        LogDispatcher.logThrowable(
            new IllegalStateException("当前Cocos View未附着在Activity容器上，该桥无法调用"));
      }
    }
  }

  private LifecycleRegistry getLifecycleRegistry() {
    if (mLifeCycleRegistry == null) {
      mLifeCycleRegistry = new LifecycleRegistry(this);
    }
    return mLifeCycleRegistry;
  }

  @Override
  public void evalString(String jsonData) {
    // The result is wrapped in single quotes below, so any ' left after JSON escaping becomes \'
    // and can't close the literal early. Escaping runs on the caller's thread; only the eval is
    // queued to the GL thread.
    final String rawData = JsonEscaper.escapeJson(jsonData).replace("'", "\\'");
    queueEvent(new Runnable() {
      @Override
      public void run() {
        Cocos2dxJavascriptJavaBridge.evalString("fromNative('" + rawData + "')");
      }
    });
  }

  @Override
  public String getApiCachePath() {
    checkNativeGameBridgeContext();
    // Without a container, strings fall back to empty, objects to null, and the verify info to an
    // empty JSONObject.
    if (mNativeGameBridgeContext == null) {
      return "";
    } else {
      return mNativeGameBridgeContext.getApiCachePath();
    }
  }

  @Override
  public Activity getBridgeActivity() {
    checkNativeGameBridgeContext();
    if (mNativeGameBridgeContext == null) {
      return null;
    } else {
      return mNativeGameBridgeContext.getBridgeActivity();
    }
  }

  @Override
  public Window getBridgeWindow() {
    checkNativeGameBridgeContext();
    if (mNativeGameBridgeContext == null) {
      return null;
    } else {
      return mNativeGameBridgeContext.getBridgeWindow();
    }
  }

  @Override
  public Context getCtx() {
    // Unlike the other getters, this falls back to the view's own context and logs nothing.
    if (mNativeGameBridgeContext != null) {
      return mNativeGameBridgeContext.getCtx();
    } else {
      return getContext();
    }
  }

  @Override
  public String getGameId() {
    checkNativeGameBridgeContext();
    if (mNativeGameBridgeContext == null) {
      return "";
    } else {
      return mNativeGameBridgeContext.getGameId();
    }
  }

  @Override
  public Lifecycle getLifecycle() {
    return getLifecycleRegistry();
  }

  @Override
  public JSONObject getPackageVerifyInfo() {
    checkNativeGameBridgeContext();
    if (mNativeGameBridgeContext == null) {
      return new JSONObject();
    } else {
      return mNativeGameBridgeContext.getPackageVerifyInfo();
    }
  }

  @Override
  public CocosStartUpTask getStartUpTask() {
    checkNativeGameBridgeContext();
    if (mNativeGameBridgeContext == null) {
      return null;
    } else {
      return mNativeGameBridgeContext.getStartUpTask();
    }
  }

  @Override
  public LessonDetailData.SubLesson getSubLesson() {
    checkNativeGameBridgeContext();
    if (mNativeGameBridgeContext == null) {
      return null;
    } else {
      return mNativeGameBridgeContext.getSubLesson();
    }
  }

  @Override
  public void handleFirstCocosInited() {
    super.handleFirstCocosInited();
    // Marks the engine as launching and clears the force-restart flag.
    CocosRunningStateManager.INSTANCE.setEngineState(CocosRunningStateManager.EngineState.LAUNCHING);
    CocosRunningStateManager.INSTANCE.setForceRestartEngine(false);
    LegacyLog.logFatal("Cocos_Second_Open", "Cocos Engine is first starting");
    if (AppConfig.isDebug) {
      SystemMsgService.displayMessage("Cocos引擎正在启动中");
    }
  }

  @Override
  public void handleWhenCocosInited() {
    super.handleWhenCocosInited();
    // The GL-thread hook runs directly on the calling thread. The main-thread hook is posted to
    // the main looper and reads the callback field again when it runs, so a callback replaced in
    // the meantime receives that call.
    if (mCocosInitedCallback != null) {
      mCocosInitedCallback.handleWhenCocosInitedInGlThread();
    }
    new Handler(Looper.getMainLooper()).post(() -> {
      dispatchCocosInitedOnMainThread();
    });
  }

  @Override
  public void isCocosGotState() {
    // With no container the state query is silently skipped, without the log the other getters
    // write.
    if (mNativeGameBridgeContext == null) {
      return;
    }
    mNativeGameBridgeContext.isCocosGotState();
  }

  public void notifyCocosState() {
    // The current engine state is read as JSON and pushed to the CocosRunningState plugin under
    // notifyCocosState.
    JSONObject msg = CocosRunningStateManager.INSTANCE.getCocosStateAsJson();
    if (AppConfig.isDebug) {
      LegacyLog.logWarning("Cocos_Second_Open", "notifyCocosState:" + msg);
    }
    CocosContextProvider.getInstance().callJsBride("CocosRunningState", "notifyCocosState", msg);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Registers this view with the provider on each attach, so bridge calls go to the view
    // attached most recently.
    CocosContextProvider.getInstance().setContext(this);
    // Observers receive ON_CREATE, ON_START and ON_RESUME, in that order.
    getLifecycleRegistry().setCurrentState(Lifecycle.State.INITIALIZED);
    getLifecycleRegistry().setCurrentState(Lifecycle.State.CREATED);
    getLifecycleRegistry().setCurrentState(Lifecycle.State.STARTED);
    getLifecycleRegistry().setCurrentState(Lifecycle.State.RESUMED);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Lowered in steps, so observers see ON_PAUSE, ON_STOP and ON_DESTROY before the registry is
    // dropped.
    getLifecycleRegistry().setCurrentState(Lifecycle.State.STARTED);
    getLifecycleRegistry().setCurrentState(Lifecycle.State.CREATED);
    getLifecycleRegistry().setCurrentState(Lifecycle.State.DESTROYED);
    // A destroyed registry can't move up again: the next attach starts a new one.
    mLifeCycleRegistry = null;
  }

  public void setCocosInitedCallback(CocosInitedCallback cocosInitedCallback) {
    this.mCocosInitedCallback = cocosInitedCallback;
  }

  public void setContainerNativeGameBridgeContext(NativeGameBridgeContext nativeGameBridgeContext) {
    // The context is stored by the attach callback, so a call made while already attached stores
    // nothing. The listener removes itself on detach, so each attach needs a fresh call made
    // before it.
    addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View v) {
        mNativeGameBridgeContext = nativeGameBridgeContext;
      }

      @Override
      public void onViewDetachedFromWindow(View v) {
        mNativeGameBridgeContext = null;
        removeOnAttachStateChangeListener(this);
      }
    });
  }
}
