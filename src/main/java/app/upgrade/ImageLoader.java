package app.upgrade;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.alvetro.common.R;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import e.j.c.n.RoundedBitmapDrawable;
import e.j.c.n.RoundedBitmapDrawableFactory;

import i.f.a.Glide;
import i.f.a.o.k.BitmapImageViewTarget;
import i.f.a.o.k.ImageViewTarget;
import i.s.a.a.c1.h_2;
import i.s.a.a.d1.g.e_2;
import i.s.a.a.p0.ImageEngine;
import i.s.a.a.u0.f_2;

/**
 * Each method returns without loading anything when the context belongs to a finishing or
 * destroyed activity.
 */
public class ImageLoader implements ImageEngine {

    public static ImageLoader instance;

    /**
     * Lazily creates one shared instance; the lock is taken only while none exists yet.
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
    public void a(Context context, String url, ImageView imageView) {
        if (!ContextUtils.isContextValid(context)) {
            return;
        }
        Glide.t(context)
                .k()
                .C0(url)
                .w0(imageView);
    }

    @Override
    public void b(Context context, String url, ImageView imageView) {
        if (!ContextUtils.isContextValid(context)) {
            return;
        }

        // The bitmap is shown through a rounded drawable with corner radius 8, not set directly.
        Glide.t(context)
                .f()
                .C0(url)
                .S(180, 180)
                .c()
                .a0(0.5f)
                .T(R.drawable.picture_image_placeholder)
                .t0(new BitmapImageViewTarget(imageView) {
            @Override
            public void setResource(Bitmap resource) {
                RoundedBitmapDrawable roundedBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                // RoundedBitmapDrawable takes the radius in pixels, not dp, so it looks smaller on
                // dense screens.
                roundedBitmapDrawable.setCornerRadius(8F);
                imageView.setImageDrawable(roundedBitmapDrawable);
            }
        });
    }

    @Override
    public void c(Context context, String url, ImageView imageView) {
        if (!ContextUtils.isContextValid(context)) {
            return;
        }

        Glide.t(context)
                .r(url)
                .w0(imageView);
    }

    @Override
    public void d(
            Context context,
            String url,
            ImageView imageView,
            SubsamplingScaleImageView longImageView,
            f_2 listener) {
        if (!ContextUtils.isContextValid(context)) {
            return;
        }

        Glide.t(context)
                .f()
                .C0(url)
                .t0(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void e(Drawable placeholder) {
                super.e(placeholder);
                // The listener is optional, and every notification to it is null-checked.
                if (listener != null) {
                    listener.b();
                }
            }

            @Override
            public void g(Drawable errorDrawable) {
                super.g(errorDrawable);
                if (listener != null) {
                    listener.a();
                }
            }

            @Override
            public void setResource(Bitmap resource) {
                // listener.b() fires before the null check, so it is called even when no bitmap
                // arrives.
                if (listener != null) {
                    listener.b();
                }
                if (resource == null) {
                    return;
                }
                // The result of h_2.l alone decides which of the two views shows the bitmap.
                boolean eqLongImage = h_2.l(resource.getWidth(), resource.getHeight());
                // 超过自定义规则 ，显示长图
                longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                // Both views are toggled together, so exactly one of them is visible.
                imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                if (eqLongImage) {
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    // Duration is in milliseconds.
                    longImageView.setDoubleTapZoomDuration(100);
                    longImageView.setMinimumScaleType(2);
                    longImageView.setDoubleTapZoomDpi(2);
                    // Passes an initial state of scale 0, center (0,0) and orientation 0.
                    longImageView.setImage(
                            e_2.b(resource),
                            new ImageViewState(0, new PointF(0, 0), 0));
                } else {
                    // 普通图片
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void e(Context context, String url, ImageView imageView) {
        if (!ContextUtils.isContextValid(context)) {
            return;
        }

        Glide.t(context)
                .r(url)
                .S(200, 200)
                .c()
                .T(R.drawable.picture_image_placeholder)
                .w0(imageView);
    }
}
