/*
 * Loads images into views and warms the cache with Glide, both with disk caching of all data.
 * loadImage fills a view and skips when any argument is null. preloadImage fetches without a view
 * and reports success or failure through a Boolean callback by way of PreloadListener.
 */
package app.lessondetail.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.log.compat.LegacyLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImagePreloader {
    public static final ImagePreloader INSTANCE = new ImagePreloader();

    public static void loadImage(Context context, ImageView view, String url) {
        // The URL is logged before the null checks, so a skipped call is still logged.
        LegacyLog.logDebug("ImagePreload", "开始加载图片:" + url);
        if (context == null) {
            return;
        }
        if (view == null) {
            return;
        }
        if (url == null) {
            return;
        }
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
    }

    public static void preloadImage(Context context, String url, Function1<? super Boolean, Unit> onResult) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        // A null context or an empty URL answers false at once on the calling thread; otherwise
        // the answer comes later from the listener.
        if (context == null) {
            onResult.invoke(Boolean.FALSE);
            return;
        }
        if (url == null || url.length() == 0) {
            onResult.invoke(Boolean.FALSE);
            return;
        }
        // preload() loads into Glide's caches without any view target.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new PreloadListener(onResult)).preload();
    }

    /**
     * Both callbacks return true, which tells Glide the event is handled, so the target's own
     * callbacks are not called.
     */
    public static final class PreloadListener implements RequestListener<Drawable> {
        public final Function1<Boolean, Unit> onResult;

        public PreloadListener(Function1<? super Boolean, Unit> function1) {
            this.onResult = (Function1<Boolean, Unit>) function1;
        }

        @Override
        public boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
            LegacyLog.logDebug("ImagePreload", "预加载失败");
            this.onResult.invoke(false);
            return true;
        }

        @Override
        public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            LegacyLog.logDebug("ImagePreload", "预加载完成");
            this.onResult.invoke(true);
            return true;
        }
    }
}
