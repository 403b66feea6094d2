package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Process;

/**
 * Stand-in for the Cocos2d-x engine's helper: the current engine activity and its "GL" thread.
 */
public class Cocos2dxHelper {

    private static Cocos2dxActivity sActivity;

    static void init(Cocos2dxActivity activity) {
        sActivity = activity;
    }

    public static Activity getActivity() {
        return sActivity;
    }

    public static void runOnGLThread(Runnable r) {
        if (sActivity != null && sActivity.getGLSurfaceView() != null) {
            sActivity.getGLSurfaceView().queueEvent(r);
        }
    }

    public static void terminateProcess() {
        Process.killProcess(Process.myPid());
    }
}
