/*
 * Builds the JSON sent from native code to JavaScript and delivers it with evalString on the
 * context; nothing is sent when the context is null. Native-initiated calls become JsBridgeParam
 * messages. Replies and errors become Response messages carrying ASYNC_SUCCESS or the given error
 * code.
 */
package com.bravomex.bridge;

import com.bravomex.bridge.bean.JsBridgeParam;
import com.bravomex.bridge.bean.Response;
import com.bravomex.bridge.context.IBridgeContext;

import org.json.JSONObject;

public class JSCaller {

  public static void callJsBridge(IBridgeContext bridgeContext, String bridge, String action,
      JSONObject params, Callback callback) {
    JsBridgeParam jsBridgeParam = new JsBridgeParam(bridge, action, params);

    JsBridgeClient.JsBridgeManager jsBridgeManager =
        JsBridgeClient.getBridgeManager(bridgeContext);
    if (jsBridgeManager != null) {
      // Response ids count down from the shared counter. Starting from 0, calls get "0", then
      // "-1", then "-2". The callback is stored under that string so that NotifyClientPlugin can
      // find it when JS answers with the same responseId.
      String responseId = String.valueOf(jsBridgeManager.responseId.getAndDecrement());
      jsBridgeParam.setResponseId(responseId);
      jsBridgeManager.addCallback(bridgeContext, responseId, callback);
    }
    // Without a manager the message is still sent, but no callback is stored, so an answer has
    // nothing to match.
    if (bridgeContext != null) {
      bridgeContext.evalString(jsBridgeParam.toJson());
    }

  }

  public static void callJsBridge(IBridgeContext bridgeContext, String bridge, String action,
      JSONObject params) {
    JsBridgeParam jsBridgeParam = new JsBridgeParam(bridge, action, params);
    if (bridgeContext != null) {
      bridgeContext.evalString(jsBridgeParam.toJson());
    }
  }

  /**
   * Reply to an H5 request; it echoes the raw request as requestContext.
   */
  public static void callJsBridge(IBridgeContext bridgeContext, String callbackId,
      JSONObject params, String requestContext) {
    Response response = new Response();
    response.setData(params);
    response.setCode(Response.ASYNC_SUCCESS);
    response.setRequestContext(requestContext);
    response.setMsg("success");
    response.setCallbackId(callbackId);
    if (bridgeContext != null) {
      bridgeContext.evalString(response.toJson());
    }
  }


  public static void callJsBridge(IBridgeContext bridgeContext, String callbackId,
      JSONObject params) {
    Response response = new Response();
    response.setData(params);
    response.setCode(Response.ASYNC_SUCCESS);
    response.setMsg("success");
    response.setCallbackId(callbackId);
    if (bridgeContext != null) {
      bridgeContext.evalString(response.toJson());
    }
  }

  public static void callJsBridge(IBridgeContext bridgeContext, Response response) {
    if (bridgeContext != null) {
      bridgeContext.evalString(response.toJson());
    }
  }

  /**
   * Error replies carry a code, message, callbackId and request context, but no data.
   */
  public static void responseJsError(IBridgeContext bridgeContext, String callbackId, int errorcode,
      String msg, String requestContext) {
    Response response = new Response();
    response.setCode(errorcode);
    response.setMsg(msg);
    response.setCallbackId(callbackId);
    response.setRequestContext(requestContext);
    callJsBridge(bridgeContext, response);
  }
}
