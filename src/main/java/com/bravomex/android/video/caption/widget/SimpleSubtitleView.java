/*
 * Shows one caption layer as outlined text. Each instance owns a subtitle engine built for its
 * layer and listens to it, so the prepared callback starts the engine. Each change callback takes
 * the first cue with this layer, styles it, adds slanted spans and sets the text. A status
 * callback decides whether anything is shown, and the parent view is hidden when no cue applies.
 * Detaching from the window destroys the engine.
 */
package com.bravomex.android.video.caption.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravomex.android.video.caption.CaptionStyle;
import com.bravomex.android.video.caption.R;
import com.bravomex.android.video.caption.utils.ItalicTypefaceSpan;

import media.subtitle.CaptionStyleListener;
import media.subtitle.SubtitleEngine;
import media.subtitle.SubtitlePlayer;
import media.subtitle.SubtitleRenderer;
import media.subtitle.SubtitleRenderer.SubtitleChangeListener;
import media.subtitle.SubtitleRenderer.SubtitlePreparedListener;
import media.subtitle.SubtitleStatus;
import app.video.engine.media.subtitle.model.SubtitleCue;

import java.util.List;

/**
 * 用来播放简单字幕的View
 */
@SuppressLint("AppCompatCustomView")
public class SimpleSubtitleView extends TextView implements SubtitleRenderer,
        SubtitleChangeListener, SubtitlePreparedListener {
    private static final String TAG = "SimpleSubtitleView";

    public SubtitleRenderer engine;

    public CaptionStyleListener listener;

    public int[] videoSize;

    /**
     * Replaced in the constructor by the layout attribute, which is null when the attribute is
     * absent; a null layer matches no cue.
     */
    public String layer = "";
    public SubtitleStatus callBack;

    /**
     * Receives the cue's stroke colour and is used for the outline pass in onDraw; strokeColor
     * receives the cue's text colour and is used for the fill.
     */
    public int textColor = Color.WHITE;
    public int strokeColor;
    public float strokeWidth = 0;

    public Typeface typeface;
    public float skewX;

    public SimpleSubtitleView(Context context) {
        this(context, null);
    }

    public SimpleSubtitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleSubtitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.simpleSubtitleTextView, defStyleAttr, 0);
        // Read before initSubtitle, which builds the engine for this layer.
        layer = a.getString(R.styleable.simpleSubtitleTextView_layer);

        initSubtitle();
        a.recycle();
    }

    private void setCustomFont(String asset) {
        Typeface tf = Typeface.createFromAsset(getResources().getAssets(), asset);

        this.typeface = tf;

        setTypeface(tf);
    }


    @Override
    public void onStyleChanged(CaptionStyle style) {
        if (listener != null) { listener.onStyleChanged(style);}
    }

    @Override
    public void setPlayer(SubtitlePlayer player) {
        engine.setPlayer(player);
    }

    @Override
    public void onSubtitlePrepared(List<SubtitleCue> data) {
        Log.i(TAG, "[onSubtitlePrepared]: " + data);
        start();
    }

    @Override
    public void onSubtitleChanged(List<SubtitleCue> data) {
        Log.i(TAG, layer + " --> [onSubtitleChanged]: " + data);
        // Only the first cue whose layer equals this view's layer is used.
        SubtitleCue cue = null;
        if (data != null && data.size() > 0) {
            for (SubtitleCue subtitleCue : data) {
                if (subtitleCue.layer != null && subtitleCue.layer.equals(this.layer)) {
                    cue = subtitleCue;
                    break;
                }
            }
        }

        // 指定layer，字幕开启isVisiable，字幕命中
        if (!callBack.isVisible()) {
            // When the status reports hidden, the text and the parent's visibility stay as they
            // are.
            return;
        }

        // The parent must be a ViewGroup; the parent, not this view, is what gets shown or hidden.
        final ViewGroup parentView = (ViewGroup) getParent();
        if (cue == null || !callBack.isEnabled()) {
            this.setText("");
            if (parentView.getVisibility() == VISIBLE) {
                parentView.setVisibility(INVISIBLE);
            }
        } else {
            if (parentView.getVisibility() == INVISIBLE) {
                parentView.setVisibility(VISIBLE);
            }

            this.strokeWidth = cue.style.strokeWidth;
            this.textColor = Color.parseColor(cue.style.strokeColor);
            this.strokeColor = Color.parseColor(cue.style.textColor);

            // The cue gives the font size as a string; it is scaled to the video and applied in
            // sp.
            setTextSize(scaleToPlayRes(Float.parseFloat(cue.style.fontSize)));


            try {
                SpannableStringBuilder builder;
                if (cue.fontSpan != null) {
                    builder = media.subtitle.span.SubtitleSpanHelper.buildAnnotatedText(getContext(), cue.text,
                            cue.fontSpan.annotation,
                            cue.style.fontName, 0, cue.fontSpan.annotationSize);
                } else {
                    builder = new SpannableStringBuilder(cue.text);
                }

                // Each italic range gets its own span with this view's typeface and skew;
                // exclusive bounds stop the span growing when text is inserted at its edges.
                for(SubtitleCue.CueFontSpan fontSpan: cue.italicSpans){
                    builder.setSpan(new ItalicTypefaceSpan(typeface, skewX),
                            fontSpan.start, fontSpan.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                setText(builder);
            } catch (Exception e) {
                // On failure the previous text stays on screen.
                Log.e(TAG, String.format("fail to parse italic from [%s]", cue.text), e);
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

    public final void initSubtitle() {
        engine = new SubtitleEngine(layer);
        engine.setOnSubtitlePreparedListener(SimpleSubtitleView.this);
        engine.setOnSubtitleChangeListener(SimpleSubtitleView.this);

        setCustomFont("fonts/Alvetro-Bold.ttf");
        int fontSkew = 30;
        applySkew(fontSkew);
    }

    /**
     * 应用倾斜度的规则
     * @param skew 倾斜角度
     */
    public final void applySkew(int skew) {
        //90的倍数，tan值不存在
        //tan值是以180度为周期
        if(skew % 90 == 0) {
            skewX = 0;
        }else {
            skewX = (float) Math.tan(skew * Math.PI / 180) * (-1);
        }
        Log.d(TAG, "the skewX is " + skewX);
    }

    @Override
    public int[] getPlayRes() {
        return engine.getPlayRes();
    }

    @Override
    public void onDetachedFromWindow() {
        // A later reattach does not rebuild the engine, which is only created in the constructor.
        destroy();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draws twice: first with the fill state left by the previous frame, then as an outline in
        // textColor at the stroke width, so the outline lies over the fill; the last two lines
        // restore fill for the next frame.
        super.onDraw(canvas);

        TextPaint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        this.setTextColor(textColor);
        paint.setStrokeWidth(strokeWidth);

        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        this.setTextColor(strokeColor);
    }

    /**
     * Needed before the first change callback, which reads it with no null check.
     */
    public void setCallBack(SubtitleStatus callBack) {this.callBack = callBack;}

    public void setListener(CaptionStyleListener listener) {this.listener = listener;}

    @Override
    public void setOnSubtitleChangeListener(SubtitleChangeListener listener) {
        engine.setOnSubtitleChangeListener(listener);
    }

    @Override
    public void setOnSubtitlePreparedListener(SubtitlePreparedListener listener) {
        engine.setOnSubtitlePreparedListener(listener);
    }

    @Override
    public void setSubtitlePath(String assUrl) {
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
