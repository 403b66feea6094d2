// Stand-in for the video-player library (GSYVideoPlayer, forked into this package): its log.
package com.bravomex.android.video.player.utils;

import android.util.Log;

public class DebugLog {
    public static void printLog(String message) {
        Log.d("GSYVideoPlayer", message);
    }

    public static void printTaggedLog(String tag, String message) {
        Log.d(tag, message);
    }
}
