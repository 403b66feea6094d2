// Stand-in for PictureSelector's MediaUtils (PictureSelector is not served): the one check the
// app's image engine calls.
package com.luck.picture.lib.tools;

public final class MediaUtils {
    private MediaUtils() {}

    /**
     * A picture counts as long (shown in the zoomable long-image view) when it is more than three
     * times as tall as it is wide.
     */
    public static boolean isLongImg(int width, int height) {
        return width > 0 && height > 0 && height > width * 3;
    }
}
