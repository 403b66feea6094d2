/*
 * Decoding here runs at once on the calling thread, where the library loads through Universal
 * Image Loader in the background; numPlays and showLastFrameOnStop are kept but never read.
 */
package com.github.sahasbhop.apngview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * Stand-in for the apng-view library's loader (not served): reads an "assets://" or file path,
 * sets an ApngDrawable of its first frame on the view and starts it when the config says so.
 */
public class ApngImageLoader {

    private static final String ASSETS = "assets://";
    private static final ApngImageLoader INSTANCE = new ApngImageLoader();

    public static ApngImageLoader getInstance() {
        return INSTANCE;
    }

    public static class ApngConfig {
        public final int numPlays;
        public final boolean autoPlay;
        public final boolean showLastFrameOnStop;

        public ApngConfig(int numPlays, boolean autoPlay, boolean showLastFrameOnStop) {
            this.numPlays = numPlays;
            this.autoPlay = autoPlay;
            this.showLastFrameOnStop = showLastFrameOnStop;
        }
    }

    public void displayApng(String uri, ImageView view, ApngConfig config) {
        Bitmap bitmap = null;
        try {
            if (uri.startsWith(ASSETS)) {
                try (InputStream in = view.getContext().getAssets().open(uri.substring(ASSETS.length()))) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } else {
                bitmap = BitmapFactory.decodeFile(uri.startsWith("file://") ? uri.substring(7) : uri);
            }
        } catch (Exception e) {
            Log.w("ApngImageLoader", "cannot read " + uri, e);
        }
        if (bitmap == null) {
            return;
        }
        ApngDrawable drawable = new ApngDrawable(view.getResources(), bitmap);
        view.setImageDrawable(drawable);
        if (config == null || config.autoPlay) {
            drawable.start();
        }
    }
}
