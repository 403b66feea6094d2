package com.bravomex.bridge.context;

/**
 * A bridge context inside a web page.
 */
public interface H5BridgeContext extends IBridgeContext {
}
