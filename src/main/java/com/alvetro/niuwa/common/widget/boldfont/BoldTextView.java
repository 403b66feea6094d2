/*
 * Draws its text thicker than the typeface alone by filling each glyph and also stroking its
 * outline, set up once in every constructor.
 */
package com.alvetro.niuwa.common.widget.boldfont;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BoldTextView extends AppCompatTextView {
    public BoldTextView(Context context) {
        super(context);
        applyBoldStyle();
    }

    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBoldStyle();
    }

    public BoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyBoldStyle();
    }

    /**
     * FILL_AND_STROKE makes the stroke width add an outline around each glyph; 0.6 is in pixels,
     * so it is not scaled by screen density.
     */
    public final void applyBoldStyle() {
        TextPaint paint = getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(.6f);
    }
}
