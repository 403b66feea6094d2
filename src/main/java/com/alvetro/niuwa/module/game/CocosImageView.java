/*
 * Shows one background image inside a given FrameLayout at a position and size chosen by the
 * caller. updateImageView must run first. Its first call creates a center-cropping ImageView and
 * adds it to the layout, and later calls only replace the view's margins and size. showImageView
 * then makes that view visible and loads a local file into it with Glide, and hideImageView sets
 * the view to GONE. Before the view exists, both leave the screen unchanged.
 */
package com.alvetro.niuwa.module.game;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.log.compat.LegacyLog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;

public final class CocosImageView {

    public final static Companion Companion = new Companion();
    public static final String TAG = "CocosImageView";
    /**
     * Created lazily by the first updateImageView call and null until then, which is why
     * showImageView and hideImageView check it.
     */
    private ImageView mBgImg;
    private Context mCtx;
    private FrameLayout mFrameLayout;

    public CocosImageView(Context context, FrameLayout frameLayout) {
        mCtx = context;
        mFrameLayout = frameLayout;
    }

    /**
     *  关闭背景图
     */
    public final void hideImageView() {
        if (mBgImg != null) {
            mBgImg.setVisibility(View.GONE);
        }
    }

    /**
     *  显示背景图
     *  @param imgName 本地图片路径
     */
    public final void showImageView(String imgName) {
        if (mBgImg != null) {
            mBgImg.setVisibility(View.VISIBLE);
        }
        // The existence check feeds only the log line; the load below is attempted whether or not
        // the file is there.
        File localImg = new File(imgName);
        boolean fileExists = localImg.exists();
        LegacyLog.logWarning(TAG, "[showImageView] localImg:" + localImg + ",fileExists:" + fileExists);
        // Loading needs both the context and the view created by updateImageView; without them the
        // call only writes the log line.
        if (mCtx != null && mBgImg != null) {
            RequestBuilder<Drawable> requestOptions = Glide.with(mCtx).load(localImg);
            requestOptions.into(mBgImg);
        }
    }

    /**
     *  添加图片控件，或者更新图片控件的layout
     *  @param leftMargin 左边距
     *  @param topMargin 上边距
     *  @param width 控件宽
     *  @param height 控件高
     */
    public final void updateImageView(int leftMargin, int topMargin, int width, int height) {
        ImageView imageView;
        FrameLayout.LayoutParams layoutParams;
        if (mBgImg == null) {
            this.mBgImg = (imageView = new ImageView(this.mCtx));
            if (imageView != null) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // The wrap-content sizes are placeholders that width and height overwrite below, so
            // the view takes exactly the passed size, such as 400 by 300 at margins 20 and 40.
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = leftMargin;
            layoutParams.topMargin = topMargin;
            layoutParams.width = width;
            layoutParams.height = height;

            LegacyLog.logWarning(TAG, "[updateImageView] addImageView:width:" + width + ",height:" + height);
            FrameLayout frameLayout = this.mFrameLayout;
            frameLayout.addView(this.mBgImg, layoutParams);
        } else {
            LegacyLog.logWarning(TAG, "[updateImageView] only update layout params:width:" + width + ",height:" + height);
            // A fresh params object is set rather than the old one edited, so the existing view is
            // laid out again at the new margins and size.
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = leftMargin;
            layoutParams.topMargin = topMargin;
            layoutParams.width = width;
            layoutParams.height = height;
            imageView = this.mBgImg;
            if (imageView != null) {
                imageView.setLayoutParams(layoutParams);
            }
        }

    }

    public static final class Companion {
        private Companion() {
        }
    }
}
