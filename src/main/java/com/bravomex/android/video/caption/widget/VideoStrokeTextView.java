/*
 * A text view that draws its text twice, filled and then outlined, with colours and stroke width
 * set through setStyle and an asset font loaded at construction.
 */
package com.bravomex.android.video.caption.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bravomex.android.video.caption.R;

public class VideoStrokeTextView extends AppCompatTextView {


    /**
     * Outline colour, white until setStyle is called; textColor starts from the caption white
     * colour resource.
     */
    public int strokeColor = Color.WHITE;
    public float strokeWidth = 0;
    public int textColor;

    public Typeface typeface;

    public VideoStrokeTextView(Context context) {
        this(context, null);
    }

    public VideoStrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoStrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initFont();

        textColor = getResources().getColor(R.color.video_caption_white);
    }

    private void setCustomFont(String asset) {
        Typeface tf = Typeface.createFromAsset(getResources().getAssets(), asset);

        this.typeface = tf;

        setTypeface(tf);
    }

    public final void initFont() {
        setCustomFont("fonts/Alvetro-Bold.ttf");
    }

    /**
     * Text size is in sp; invalidate redraws the view with the new colours.
     */
    public void setStyle(float textSize, int textColor, float strokeWidth, int strokeColor) {
        setTextSize(textSize);
        this.textColor = textColor;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The first pass uses the fill style and text colour left at the end of the previous draw.
        // The second pass draws the outline over it at the stroke width, and the last two lines
        // restore the fill state for the next frame.
        super.onDraw(canvas);

        TextPaint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        this.setTextColor(strokeColor);
        paint.setStrokeWidth(strokeWidth);

        super.onDraw(canvas);

        paint.setStyle(Paint.Style.FILL);
        this.setTextColor(textColor);
    }

}
