package org.cocos2dx.lib;

/**
 * Stand-in for the Cocos2d-x engine's video helper: keeps the corner radius of the video views.
 */
public class Cocos2dxVideoHelper {

    static float sVideoRadius;

    public static void setVideoRadius(float radius) {
        sVideoRadius = radius;
    }
}
