/*
 * Stacks two SimpleSubtitleView lines, English and Chinese, each running its own subtitle engine
 * on the same subtitle path and filtering cues by its own layer. Style reports from either child
 * raise topCaptionStyle through setCaptionStyle, while currentCaptionStyle picks which children
 * showCaptionView makes visible. The status callback and the path are passed to both children, and
 * the shared container moves to the bottom on large screens.
 */
package com.bravomex.android.video.caption.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bravomex.android.video.caption.CaptionStyle;
import com.bravomex.android.video.caption.R;

import media.subtitle.CaptionStyleListener;
import media.subtitle.SubtitleIntListener;
import media.subtitle.SubtitleStatus;

public class VideoCaptionsView extends RelativeLayout {

    public View rootView;
    public View subtitleContainer;
    public SimpleSubtitleView engView;
    public SimpleSubtitleView chineseView;

    public SubtitleIntListener styleChangeListener;

    public static String logTag = "VideoCaptionsView";

    /**
     * Highest mode seen so far, and only ever raised; currentCaptionStyle below it starts at 0 and
     * is never reassigned inside this class.
     */
    public CaptionStyle topCaptionStyle = CaptionStyle.None;
    /**
     * 当前显示的状态
     */
    public int currentCaptionStyle = topCaptionStyle.getStyle();

    public VideoCaptionsView(Context context) {
        super(context);
        init(null, 0);
    }

    public VideoCaptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public VideoCaptionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    public final void init(AttributeSet attrs, int defStyle) {
        // inflate view

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The layout is attached to this view; the two subtitle views and their container are
        // found in it.
        rootView = inflater.inflate(R.layout.video_captions_view, this, true);

        subtitleContainer = rootView.findViewById(R.id.subtitle_container);

        engView = (SimpleSubtitleView) rootView.findViewById(R.id.eng_subtitle_view);
        chineseView = (SimpleSubtitleView) rootView.findViewById(R.id.chinese_subtitle_view);

        relayoutContainer();

        // Both children report style changes into setCaptionStyle, so either one can raise the top
        // mode.
        engView.setListener(new CaptionStyleListener() {
            @Override
            public void onStyleChanged(CaptionStyle style) {
                setCaptionStyle(style);
            }
        });

        chineseView.setListener(new CaptionStyleListener() {
            @Override
            public void onStyleChanged(CaptionStyle style) {
                setCaptionStyle(style);
            }
        });
    }

    /**
     * Only raises the top mode; the listener gets the shown mode rather than the new top.
     */
    public void setCaptionStyle(CaptionStyle captionStyle) {
        if (captionStyle.getStyle() >= topCaptionStyle.getStyle()) {
            topCaptionStyle = captionStyle;
            Log.i("DefaultSubtitleEngine", "[initCaptionStyle] mCaptionStyle: " + topCaptionStyle.getStyle());
            showCaptionView();
            if (styleChangeListener != null) {
                styleChangeListener.onOffsetChanged(currentCaptionStyle);
            }
        }
    }

    public int getCurrentCaptionStyle() {
        return currentCaptionStyle;
    }

    public int getTopCaptionStyle() {
        return topCaptionStyle.getStyle();
    }

    public final boolean isLargeScreen() {
        return (getContext().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * On large screens the subtitle container, not this view, gets wrap-content params aligned to
     * the parent bottom with margins of 20, 20 and 80 pixels.
     */
    public final void relayoutContainer() {
        if (isLargeScreen()) {
            Log.i(logTag, "[relayoutSubtitleContainer]");
            RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            params.leftMargin = 20;
            params.rightMargin = 20;
            params.bottomMargin = 80;
            params.addRule(ALIGN_PARENT_BOTTOM);

            subtitleContainer.setLayoutParams(params);
        }
    }

    /**
     * 0 hides both children, 1 shows English only, 2 shows both, and other values hide both.
     */
    public final void showCaptionView() {
        Log.i("DefaultSubtitleEngine", "[showCaptionView] mCurrentCaptionStyle: " + currentCaptionStyle);
        switch (currentCaptionStyle) {
            case 0:
                engView.setVisibility(GONE);
                chineseView.setVisibility(GONE);
                break;

            case 1:
                engView.setVisibility(VISIBLE);
                chineseView.setVisibility(GONE);
                break;

            case 2:
                engView.setVisibility(VISIBLE);
                chineseView.setVisibility(VISIBLE);
                break;

            default:
                engView.setVisibility(GONE);
                chineseView.setVisibility(GONE);
                break;
        }
    }

    /**
     * Each child reads this in its change callback, so it must be set before cues arrive.
     */
    public void setCallBack(SubtitleStatus callBack) {
        engView.setCallBack(callBack);
        chineseView.setCallBack(callBack);
    }

    public void setOnCaptionStyleChangeListener(SubtitleIntListener listener) {
        this.styleChangeListener = listener;
    }

    /**
     * Both children load the same path, each through its own engine.
     */
    public void setRemoteAssPath(String assUrl) {

        engView.setSubtitlePath(assUrl);
        chineseView.setSubtitlePath(assUrl);
    }
}
