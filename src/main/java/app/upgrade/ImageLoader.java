/*
 * Implements the picture selector's ImageEngine with Glide, covering GIFs, rounded folder covers,
 * grid thumbnails, plain images and a preview load. The preview load shows each bitmap in either a
 * normal ImageView or a subsampling long-image view. Every load first asks
 * ContextUtils.isContextValid and silently skips when the backing activity is finishing or
 * destroyed, since Glide rejects loads for a destroyed activity. getInstance lazily creates one
 * shared instance.
 */
package app.upgrade;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.alvetro.common.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;


public class ImageLoader implements ImageEngine {

    public static ImageLoader instance;

    /**
     * Double-checked locking. The outer check avoids taking the lock once the instance exists, and
     * the inner check stops two threads that both saw null from each creating one.
     */
    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        if (!ContextUtils.isContextValid(context)) {
            return;
        }
        // asGif makes Glide decode the source as an animated GIF drawable.
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        if (!ContextUtils.isContextValid(context)) {
            return;
        }

        // Decodes to a bitmap so the custom target can round it. The override of 180x180 with
        // centre crop, scaled by sizeMultiplier 0.5, yields a 90x90-pixel decode.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .placeholder(R.drawable.picture_image_placeholder)
                .into(new BitmapImageViewTarget(imageView) {
            @Override
            public void setResource(Bitmap resource) {
                // Wraps the bitmap in a drawable with an 8-pixel corner radius, built with the
                // context's resources, instead of setting the bitmap directly.
                RoundedBitmapDrawable roundedBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                roundedBitmapDrawable.setCornerRadius(8F);
                imageView.setImageDrawable(roundedBitmapDrawable);
            }
        });
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ContextUtils.isContextValid(context)) {
            return;
        }

        // Plain load that lets Glide choose the decoded type and size it to the view.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadImage(
            Context context,
            String url,
            ImageView imageView,
            SubsamplingScaleImageView longImageView,
            OnImageCompleteCallback listener) {
        if (!ContextUtils.isContextValid(context)) {
            return;
        }

        // A custom bitmap target lets the callbacks drive the listener's loading indicator and
        // pick the view from the decoded dimensions.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                // Calling super keeps the target's placeholder handling before the loading
                // indicator is shown.
                super.onLoadStarted(placeholder);
                if (listener != null) {
                    listener.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // Calling super shows the error drawable, and hiding the indicator keeps a failed
                // load from leaving it visible.
                super.onLoadFailed(errorDrawable);
                if (listener != null) {
                    listener.onHideLoading();
                }
            }

            @Override
            public void setResource(Bitmap resource) {
                // onHideLoading fires before the null check, so it is called even when no bitmap
                // arrives.
                if (listener != null) {
                    listener.onHideLoading();
                }
                if (resource == null) {
                    return;
                }
                // Long-image detection uses only width and height. Each branch makes exactly one
                // of the two views visible.
                boolean eqLongImage = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                // 超过自定义规则 ，显示长图
                longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                if (eqLongImage) {
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    longImageView.setDoubleTapZoomDuration(100);
                    longImageView.setMinimumScaleType(2);
                    longImageView.setDoubleTapZoomDpi(2);
                    // The subsampling view receives the bitmap with an initial state centred on
                    // point (0, 0), with scale and orientation both 0.
                    longImageView.setImage(
                            ImageSource.bitmap(resource),
                            new ImageViewState(0, new PointF(0, 0), 0));
                } else {
                    // 普通图片
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ContextUtils.isContextValid(context)) {
            return;
        }

        // Grid thumbnails request 200x200 centre-cropped with the shared placeholder and go
        // straight into the view without rounding.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.picture_image_placeholder)
                .into(imageView);
    }
}
