package com.github.sahasbhop.apngview;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Stand-in for the apng-view library's animated PNG drawable (not served): it shows the image's
 * first frame (an APNG decodes as a plain PNG) and keeps the running state that callers query.
 */
public class ApngDrawable extends BitmapDrawable implements Animatable {

    private boolean running;

    public ApngDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    public static ApngDrawable getFromView(View view) {
        if (!(view instanceof ImageView)) {
            return null;
        }
        Drawable d = ((ImageView) view).getDrawable();
        return d instanceof ApngDrawable ? (ApngDrawable) d : null;
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
