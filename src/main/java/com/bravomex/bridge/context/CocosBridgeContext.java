package com.bravomex.bridge.context;

/**
 * A bridge context inside the Cocos game view.
 */
public interface CocosBridgeContext extends IBridgeContext {
}
