package org.cocos2dx.lib;

/**
 * Stand-in for the Cocos2d-x engine's renderer (native code, not served): nothing is drawn.
 */
public class Cocos2dxRenderer {

    public static void functionsToPerform() {
    }
}
