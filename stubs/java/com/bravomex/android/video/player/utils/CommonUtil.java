// Stand-in for the video-player library (GSYVideoPlayer, forked into this package): formatting.
package com.bravomex.android.video.player.utils;

import java.util.Locale;

public class CommonUtil {
    /** Bytes per second as "12 KB/s" or "1.5 MB/s". */
    public static String formatSpeed(long speed) {
        if (speed >= 1024L * 1024L) {
            return String.format(Locale.US, "%.1f MB/s", speed / 1048576f);
        }
        return String.format(Locale.US, "%d KB/s", speed / 1024L);
    }
}
