package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x JS bridge (native, not served): there is no script engine, so the
 * script sent to the game is only logged.
 */
public class Cocos2dxJavascriptJavaBridge {

    public static int evalString(String value) {
        Log.d("Cocos2dxJsBridge", value);
        return 0;
    }
}
