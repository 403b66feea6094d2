/*
 * Grabs one still frame from a local or network video with the platform MediaMetadataRetriever,
 * choosing the data source by the path prefix and releasing the retriever in a finally block; it
 * also declares an empty checked exception subtype.
 */
package com.alvetro.niuwa.common.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;

@SuppressLint("NewApi")
public class BitmapUtils {
    /**
     * Extracts the frame closest to the given time from a local or remote video.
     */
    public static Bitmap extractVideoFrame(String videoPath, long time) throws Throwable {
    	MediaMetadataRetriever mmr = null;
    	try {
    		mmr = new MediaMetadataRetriever();
    		// Any path starting with http, https included, uses the overload that takes a header
    		// map, here an empty one; every other path is read directly.
    		if (videoPath.startsWith("http")) {
    			mmr.setDataSource(videoPath, new HashMap<String, String>());
    		} else {
    			mmr.setDataSource(videoPath);
    		}
    		// The time is in microseconds; OPTION_CLOSEST returns the nearest frame, which need
    		// not be a sync frame, and the call can return null when no frame is found.
    		return mmr.getFrameAtTime(time, MediaMetadataRetriever.OPTION_CLOSEST);
		} catch (Exception e) {
			e.printStackTrace();
			// The original exception is not attached as a cause, so callers must catch Throwable
			// and get only the message text.
			throw new Throwable("Exception in retriveVideoFrameFromVideo(String videoPath)" + e.getMessage());
		} finally {
			// mmr is null only if the constructor itself threw.
			if (mmr != null) {
				mmr.release();
			}
		}
    }

    public static class NotEnoughSpaceException extends Exception {
        private static final long serialVersionUID = 1L;
    }
}
