/* Stand-in for PictureSelector's mime helpers (PictureSelector is not served here). */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static boolean isContent(String path) {
        return path != null && path.startsWith("content://");
    }
}
