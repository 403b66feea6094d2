/*
 * Keeps two lazily created managers, one for H5 contexts and one for Cocos, each pre-registered
 * with the notifyClient plugin. A manager maps bridge names to plugin classes. For each context it
 * also keeps plugin instances by bridge name and pending native-to-JS callbacks by response id.
 * Contexts are map keys, so a context's entries stay until clear is called for it.
 */
package com.bravomex.bridge;

import com.bravomex.bridge.context.CocosBridgeContext;
import com.bravomex.bridge.context.H5BridgeContext;
import com.bravomex.bridge.context.IBridgeContext;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 管理桥文件的注册,生命周期
 */
public class JsBridgeClient {

  /**
   * Double-checked locking on a volatile field: only the first caller builds the manager.
   * notifyClient is registered before the field is published, so no thread sees a manager without
   * it.
   */
  public static JsBridgeManager h5BridgeManager() {
    if (h5Instance == null) {
      synchronized (JsBridgeManager.class) {
        if (h5Instance == null) {
          JsBridgeManager manager = new JsBridgeManager();
          manager.registerBridePlugin(NotifyClientPlugin.NOTIFY_CLIENT,
              NotifyClientPlugin.class);
          h5Instance = manager;
        }
      }
    }
    return h5Instance;
  }

  public static JsBridgeManager cocosBridgeManager() {
    if (cocosInstance == null) {
      synchronized (JsBridgeManager.class) {
        if (cocosInstance == null) {
          JsBridgeManager manager = new JsBridgeManager();
          manager.registerBridePlugin(NotifyClientPlugin.NOTIFY_CLIENT,
              NotifyClientPlugin.class);
          cocosInstance = manager;
        }
      }
    }
    return cocosInstance;
  }

  /**
   * Returns null for a null context or for one of neither kind, so callers must check.
   */
  public static JsBridgeManager getBridgeManager(IBridgeContext context) {
    JsBridgeManager jsBridgeManager = null;
    if (context instanceof H5BridgeContext) {
      jsBridgeManager = h5BridgeManager();
    } else if (context instanceof CocosBridgeContext) {
      jsBridgeManager = cocosBridgeManager();
    }
    return jsBridgeManager;
  }

  private static volatile JsBridgeManager h5Instance;
  private static volatile JsBridgeManager cocosInstance;

  public static class JsBridgeManager {
    private JsBridgeManager() {

    }

    /**
     * Shared across contexts: bridge name to plugin class. Instances are created separately per
     * context.
     */
    private ConcurrentHashMap<String, Class<? extends BasePlugin>> pluginInfoHashMap =
        new ConcurrentHashMap<>();
    private ConcurrentHashMap<IBridgeContext, ConcurrentHashMap<String, BasePlugin>> pluginHashMap =
        new ConcurrentHashMap<>();
    private ConcurrentHashMap<IBridgeContext, ConcurrentHashMap<String, Callback>> callbackHashMap =
        new ConcurrentHashMap<>();
    /**
     * One counter for every context of this manager. JSCaller decrements it, so the ids issued are
     * 0, -1, -2 and so on.
     */
    public AtomicLong responseId = new AtomicLong();

    /**
     * The lock only covers finding or creating the per-context map, so two threads cannot install
     * different maps for the same context. The put itself goes to the concurrent inner map. The
     * lock is JsBridgeManager.class, which both managers share.
     */
    public void putPlugin(IBridgeContext jsonContext, String bridge, BasePlugin plugin) {
      ConcurrentHashMap<String, BasePlugin> jsonContextMap = null;
      synchronized (JsBridgeManager.class) {
        jsonContextMap = pluginHashMap.get(jsonContext);
        if (jsonContextMap == null) {
          jsonContextMap = new ConcurrentHashMap<>();
          pluginHashMap.put(jsonContext, jsonContextMap);
        }
      }
      jsonContextMap.put(bridge, plugin);
    }

    public void addCallback(IBridgeContext jsonContext, String responseId, Callback callback) {
      ConcurrentHashMap<String, Callback> jsonContextMap = null;
      synchronized (JsBridgeManager.class) {
        jsonContextMap = callbackHashMap.get(jsonContext);
        if (jsonContextMap == null) {
          jsonContextMap = new ConcurrentHashMap<>();
          callbackHashMap.put(jsonContext, jsonContextMap);
        }
      }
      jsonContextMap.put(responseId, callback);
    }

    /**
     * Removes the callback as it returns it, so one JS answer runs a callback at most once.
     * Returns null when nothing is pending.
     */
    public Callback getAndRemoveCallback(IBridgeContext jsonContext, String responseId) {
      ConcurrentHashMap<String, Callback> jsonContextMap = callbackHashMap.get(jsonContext);
      if (jsonContextMap != null) {
        return jsonContextMap.remove(responseId);
      }
      return null;
    }

    public BasePlugin getPlugin(IBridgeContext jsonContext, String bridge) {
      ConcurrentHashMap<String, BasePlugin> jsonContextMap = pluginHashMap.get(jsonContext);
      if (jsonContextMap != null) {
        return jsonContextMap.get(bridge);
      }
      return null;
    }

    /**
     * Registering the same bridge name again replaces the class.
     */
    public void registerBridePlugin(String bridge, Class<? extends BasePlugin> plugin) {
      pluginInfoHashMap.put(bridge, plugin);
    }

    public Class<? extends BasePlugin> getPluginClass(String bridge) {
      return pluginInfoHashMap.get(bridge);
    }


    /**
     * Drops all callbacks and plugin instances of this context. When no other context holds
     * callbacks, it also resets responseId to 0, so ids from 0 downward are issued again.
     */
    public void clear(IBridgeContext jsonContext) {
      ConcurrentHashMap<String, Callback> jsonContextMap = callbackHashMap.get(jsonContext);
      if (jsonContextMap != null) {
        jsonContextMap.clear();
      }
      callbackHashMap.remove(jsonContext);
      ConcurrentHashMap<String, BasePlugin> jsonContextMap1 = pluginHashMap.get(jsonContext);
      if (jsonContextMap1 != null) {
        jsonContextMap1.clear();
      }
      // Example: context A issued ids 0 and -1. If clearing A leaves no context with callbacks,
      // the counter resets and the next call gets "0" again.
      if (callbackHashMap.isEmpty()) {
        responseId.set(0);
      }
      pluginHashMap.remove(jsonContext);

    }
  }
}
