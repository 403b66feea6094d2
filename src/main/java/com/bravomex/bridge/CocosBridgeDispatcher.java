/*
 * Entry point for Cocos requests: forwards each one to BridgeDispatcher with the context last set
 * on the CocosContextProvider singleton.
 */
package com.bravomex.bridge;

import org.json.JSONException;

public class CocosBridgeDispatcher {

  public static final String TAG = "CocosBridgeDispatcher";

  public static String toNative(String info) throws JSONException {
    return BridgeDispatcher.toNative(CocosContextProvider.getInstance().getContext(), info);
  }

}
