/*
 * Handles one JSON request from JavaScript and returns a JSON Response string. It parses the
 * request and picks the manager for the context kind. It then looks up the plugin class by bridge
 * name, reuses or creates the plugin for that context, loads the request into it and runs call(),
 * which supplies the data. Failures after parsing return OTHER_ERROR or BRIDGE_NOT_EXIST. For H5
 * contexts with a callbackId, the same error is also pushed to JS through JSCaller.
 */
package com.bravomex.bridge;

import android.text.TextUtils;
import android.util.Log;

import com.bravomex.bridge.bean.JsBridgeParam;
import com.bravomex.bridge.bean.Response;
import com.bravomex.bridge.context.H5BridgeContext;
import com.bravomex.bridge.context.IBridgeContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * java 端调用入口
 */
public class BridgeDispatcher {

  /**
   * Errors are pushed back asynchronously only for H5 requests that carry a callbackId. Cocos
   * callers read the returned string instead.
   */
  private static boolean isResponseH5JsError(IBridgeContext context, JsBridgeParam jsBridgeParam) {
    return context instanceof H5BridgeContext && !TextUtils.isEmpty(jsBridgeParam.callbackId);
  }

  public static final String TAG = "CocosBridgeDispatcher";

  public static String toNative(IBridgeContext context, String info) throws JSONException {
    JsBridgeClient.JsBridgeManager jsBridgeManager = JsBridgeClient.getBridgeManager(context);
    Response response = new Response();

    Log.i(TAG, "toNative>>:" + info);
    JsBridgeParam jsBridgeParam;
    try {
      // If parsing fails, no callbackId is known, so only the returned string reports the error.
      jsBridgeParam = JsBridgeParam.fromJson(info);
    } catch (JSONException e) {
      e.printStackTrace();

      response.setCode(Response.OTHER_ERROR);
      response.setMsg(e.getMessage());
      Log.i(TAG, "toNative>>error:" + e.getMessage());
      return response.toJson();
    }

    // A null manager means the context is null or is neither H5 nor Cocos.
    if (jsBridgeManager == null) {
      response.setCode(Response.OTHER_ERROR);
      response.setMsg("jsBridgeManager can't null");
      if (isResponseH5JsError(context, jsBridgeParam)) {
        JSCaller.responseJsError(context, jsBridgeParam.callbackId, Response.OTHER_ERROR,
            "jsBridgeManager can't null", info);
      }
      return response.toJson();
    }

    Class<? extends BasePlugin> basePluginClz =
        jsBridgeManager.getPluginClass(jsBridgeParam.bridge);
    if (basePluginClz == null) {
      response.setCode(Response.BRIDGE_NOT_EXIST);
      response.setMsg("bridge:" + jsBridgeParam.bridge + "不存在");
      Log.i(TAG, "bridge:" + jsBridgeParam.bridge + "不存在");
      if (isResponseH5JsError(context, jsBridgeParam)) {
        JSCaller.responseJsError(context, jsBridgeParam.callbackId, Response.BRIDGE_NOT_EXIST,
            "bridge:" + jsBridgeParam.bridge + "不存在", info);
      }
      return response.toJson();
    }
    try {
      // Plugins are cached per context and bridge. The first request creates the plugin with its
      // no-argument constructor, calls onInit, then stores it; later requests reuse it.
      BasePlugin plugin = jsBridgeManager.getPlugin(context, jsBridgeParam.bridge);
      if (plugin == null) {
        plugin = basePluginClz.newInstance();
        plugin.onInit(context);
        jsBridgeManager.putPlugin(context, jsBridgeParam.bridge, plugin);
      }
      // These setters run on every request and before call(), so a cached plugin always works on
      // the current request.
      plugin.setRawRequestContext(info);
      plugin.setBridgeContext(context);
      plugin.setAction(jsBridgeParam.action);
      plugin.setCallbackId(jsBridgeParam.callbackId);
      plugin.setParam(jsBridgeParam.param);
      // A notifyClient request carries the responseId of an earlier native-to-JS call, which is
      // used to find the waiting callback.
      if (plugin instanceof NotifyClientPlugin) {
        ((NotifyClientPlugin) plugin).setResponseId(jsBridgeParam.responseId);
      }
      // A JSONException thrown by call() is not caught here and reaches the caller.
      JSONObject jsonObject = plugin.call();
      response.setData(jsonObject);
    } catch (InstantiationException e) {
      e.printStackTrace();
      response.setCode(Response.OTHER_ERROR);
      response.setMsg(e.getMessage());
      if (isResponseH5JsError(context, jsBridgeParam)) {
        JSCaller.responseJsError(context, jsBridgeParam.callbackId, Response.OTHER_ERROR,
            e.getMessage(), info);
      }
      Log.i(TAG, "InstantiationException:" + e.getMessage());
      return response.toJson();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
      Log.i(TAG, "IllegalAccessException:" + e.getMessage());
      response.setCode(Response.OTHER_ERROR);
      response.setMsg(e.getMessage());
      if (isResponseH5JsError(context, jsBridgeParam)) {
        JSCaller.responseJsError(context, jsBridgeParam.callbackId, Response.OTHER_ERROR,
            e.getMessage(), info);
      }
      return response.toJson();
    }
    Log.i(TAG, "success");
    response.setMsg("success");
    // Only the request's isAsync flag decides between ASYNC_SUCCESS and SYNC_SUCCESS; the plugin's
    // data was already set above.
    response.setCode(
        jsBridgeParam.isAsync ? Response.ASYNC_SUCCESS : Response.SYNC_SUCCESS);
    return response.toJson();
  }
}
