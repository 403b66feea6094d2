/*
 * Shows English and Chinese caption lines in two outlined text views fed by one subtitle engine
 * owned by this layout. The engine's prepare callback starts it, and each change callback routes
 * cues to a line by layer, scales and styles them and adds slanted spans. topCaptionStyle records
 * the highest mode offered and currentCaptionStyle the mode shown. nextCaptionStyle cycles the
 * shown mode up to the top, and showCaptionView maps it to child visibility. The status callback
 * must be set before cues arrive.
 */
package com.bravomex.android.video.caption.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bravomex.android.video.caption.CaptionStyle;
import com.bravomex.android.video.caption.R;
import com.bravomex.android.video.caption.utils.ItalicTypefaceSpan;

import media.subtitle.SubtitleEngine;
import media.subtitle.SubtitleIntListener;
import media.subtitle.SubtitlePlayer;
import media.subtitle.SubtitleRenderer;
import media.subtitle.SubtitleRenderer.SubtitleChangeListener;
import media.subtitle.SubtitleRenderer.SubtitlePreparedListener;
import media.subtitle.SubtitleStatus;
import app.video.engine.media.subtitle.model.SubtitleCue;

import java.util.List;

public class Video2CaptionsView extends RelativeLayout implements
        SubtitleRenderer, SubtitleChangeListener, SubtitlePreparedListener {

    public SubtitleRenderer engine;

    public VideoStrokeTextView engView;
    public VideoStrokeTextView chineseView;

    public SubtitleIntListener styleChangeListener;

    public SubtitleStatus callBack;
    public static String logTag = "Video2CaptionsView";

    /**
     * Only ever raised, by setCaptionStyle, and it bounds the cycle in nextCaptionStyle;
     * currentCaptionStyle below it is the shown mode and starts at 0.
     */
    public CaptionStyle topCaptionStyle = CaptionStyle.None;
    /**
     * 当前显示的状态
     */
    public int currentCaptionStyle = topCaptionStyle.getStyle();

    public float skewX;
    /**
     * Video width and height used by scaleToPlayRes; null leaves font sizes unscaled.
     */
    public int[] videoSize;

    public Video2CaptionsView(Context context) {
        super(context);
        init(null, 0);
    }

    public Video2CaptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public Video2CaptionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);

    }

    @Override
    public void onStyleChanged(CaptionStyle style) {
        setCaptionStyle(style);
    }

    @Override
    public void setPlayer(SubtitlePlayer player) {
        engine.setPlayer(player);
    }

    @Override
    public void onSubtitlePrepared(List<SubtitleCue> data) {
        // Starts the engine once it reports the subtitle prepared.
        engine.start();
    }

    @Override
    public void onSubtitleChanged(List<SubtitleCue> cues) {
        if (!callBack.isVisible()) {
            return;
        }

        // No cues, or a disabled status, clears both lines but leaves this layout's visibility
        // alone.
        if (cues == null || cues.isEmpty() || !callBack.isEnabled()) {
            engView.setText("");
            chineseView.setText("");
        } else {

            // Any non-empty list makes this layout visible, even if no cue has a known layer.
            if (getVisibility() != VISIBLE) {
                setVisibility(View.VISIBLE);
            }

            for (SubtitleCue cue : cues) {
                VideoStrokeTextView cueView = null;

                // Layer "1" (EngAndChinese) goes to the Chinese line and "0" (Eng) to the English
                // line; a cue with any other layer ends the whole loop, so cues after it are not
                // shown.
                if (CaptionStyle.EngAndChinese.getLayer().equals(cue.layer)) {
                    cueView = chineseView;
                } else if (CaptionStyle.Eng.getLayer().equals(cue.layer)) {
                    cueView = engView;
                }

                if (cueView == null) {
                    return;
                }

                float textSize = scaleToPlayRes(Float.parseFloat(cue.style.fontSize));
                // Colours keep their roles here: the text colour is used for the fill and the
                // stroke colour for the outline.
                cueView.setStyle(textSize, Color.parseColor(cue.style.textColor),
                        cue.style.strokeWidth, Color.parseColor(cue.style.strokeColor));

                try {
                    SpannableStringBuilder builder;
                    if (cue.fontSpan != null) {
                        builder = media.subtitle.span.SubtitleSpanHelper.buildAnnotatedText(getContext(), cue.text,
                                cue.fontSpan.annotation,
                                cue.style.fontName, 0, cue.fontSpan.annotationSize);
                    } else {
                        builder = new SpannableStringBuilder(cue.text);
                    }
                    for(SubtitleCue.CueFontSpan fontSpan: cue.italicSpans){
                        // Spans take the target line's current typeface, which is the asset font
                        // unless it was changed later.
                        builder.setSpan(new ItalicTypefaceSpan(cueView.getTypeface(), skewX),
                                fontSpan.start,
                                fontSpan.end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    cueView.setText(builder);
                } catch (Exception e) {
                    // A failure keeps that line's previous text and moves on to the next cue.
                    Log.e(logTag, String.format("fail to parse italic from [%s]", cue.text), e);
                }
            }
        }
    }

    @Override
    public void destroy() {
        engine.destroy();
    }

    @SuppressWarnings("the scale must > 0")
    public final float scaleToPlayRes(float fontSize) {
        int scale = 1;
        if (videoSize != null && videoSize.length > 1) {
            int videoWidth = videoSize[0];
            int videoHeight = videoSize[1];
            int[] bp = getPlayRes();
            if (bp != null && bp.length > 1) {
                // 按视频尺寸与播放分辨率的比例缩放字号
                scale = Math.max(videoWidth / bp[0], videoHeight / bp[1]);
            }
        }
        scale = scale > 0 ? scale : 1;
        return fontSize * scale;
    }


    public final void init(AttributeSet attrs, int defStyle) {
        // inflate view

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated into this layout and attached, so the returned view is this layout itself.
        final View view = inflater.inflate(R.layout.video_2_captions_view, this, true);

        engView = (VideoStrokeTextView) view.findViewById(R.id.eng_subtitle_view);
        chineseView = (VideoStrokeTextView) view.findViewById(R.id.chinese_subtitle_view);

        relayoutContainer();

        applySkew(30);

        // Built after the child views exist; it carries no layer, because routing by layer happens
        // in onSubtitleChanged.
        engine = new SubtitleEngine();
        engine.setOnSubtitlePreparedListener(this);
        engine.setOnSubtitleChangeListener(this);

    }

    /**
     * Accepts only a style at least as high as the top, so the top never drops; showCaptionView
     * and the listener both use the shown mode, not the new top.
     */
    public void setCaptionStyle(CaptionStyle captionStyle) {
        if (captionStyle.getStyle() >= topCaptionStyle.getStyle()) {
            topCaptionStyle = captionStyle;

            Log.i(logTag, "[initCaptionStyle] mCaptionStyle: " + topCaptionStyle.getStyle());
            showCaptionView();
            if (styleChangeListener != null) {
                styleChangeListener.onOffsetChanged(currentCaptionStyle);
            }
        }
    }

    public int getCurrentCaptionStyle() {
        return currentCaptionStyle;
    }

    @Override
    public int[] getPlayRes() {
        return engine.getPlayRes();
    }

    public int getTopCaptionStyle() {
        return topCaptionStyle.getStyle();
    }

    /**
     * 30 degrees gives -tan(30°), about -0.577, which leans text right; multiples of 90 give 0.
     */
    public final void applySkew(int skew) {
        //90的倍数，tan值不存在
        //tan值是以180度为周期
        if(skew % 90 == 0) {
            skewX = 0;
        }else {
            skewX = (float) Math.tan(skew * Math.PI / 180) * (-1);
        }
        Log.d(logTag, "the skewX is " + skewX);
    }

    /**
     * True for large and extra-large screen size classes.
     */
    public final boolean isLargeScreen() {
        return (getContext().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * On large screens, swaps this layout's own params for wrap-content ones aligned to the parent
     * bottom with margins of 20, 20 and 80 pixels.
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

            this.setLayoutParams(params);
        }
    }

    public void releaseResources() {
        destroy();
    }


    /**
     * 0 hides both lines, 1 shows English only, 2 shows both, and any other value hides both.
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
     * Cycles the shown mode from 0 up to the top style: with top EngAndChinese, steps is 3 and the
     * mode goes 1, 2, 0, 1; with top None it stays 0.
     */
    public int nextCaptionStyle() {
        int steps = topCaptionStyle.getStyle() + 1;
        currentCaptionStyle = ++currentCaptionStyle % steps;
        showCaptionView();
        return currentCaptionStyle;
    }

    /**
     * Not checked against the top style; values outside 0 to 2 hide both lines.
     */
    public void setCurrentCaptionStyle(int style) {
        this.currentCaptionStyle = style;
        showCaptionView();
    }

    public void setCallBack(SubtitleStatus callBack) {
        this.callBack = callBack;
    }

    public void setOnCaptionStyleChangeListener(SubtitleIntListener listener) {
        this.styleChangeListener = listener;
    }

    @Override
    public void setOnSubtitleChangeListener(SubtitleChangeListener listener) {
        engine.setOnSubtitleChangeListener(listener);
    }

    @Override
    public void setOnSubtitlePreparedListener(SubtitlePreparedListener listener) {
        engine.setOnSubtitlePreparedListener(listener);
    }

    /**
     * Does nothing; the path goes through setRemoteAssPath.
     */
    @Override
    public void setSubtitlePath(String assUrl) {
        // 字幕路径由 setRemoteAssPath 设置
    }

    public void setRemoteAssPath(String assUrl) {
        engine.setSubtitlePath(assUrl);
    }

    public void setVideoSize(int[] videoSize) {
        this.videoSize = videoSize;
    }

    @Override
    public void start() {
        engine.start();
    }

}
