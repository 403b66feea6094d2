/*
 * Receives the params that JS sends back when it answers a native-to-JS call.
 */
package com.bravomex.bridge;

import org.json.JSONObject;

public interface Callback {

  void call(JSONObject params);
}
