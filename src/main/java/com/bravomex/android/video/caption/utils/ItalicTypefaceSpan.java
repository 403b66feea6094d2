/*
 * A typeface span that draws its range slanted by a fixed skew and in a given typeface. It applies
 * the same paint changes when text is measured and when it is drawn, so layout widths match the
 * drawn glyphs.
 */
package com.bravomex.android.video.caption.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * 实现 倾斜span
 */
public class ItalicTypefaceSpan extends TypefaceSpan {
    public float skewX;
    public Typeface typeface;

    public ItalicTypefaceSpan(Typeface typeface, float skewX) {
        super("");
        this.typeface = typeface;
        this.skewX = skewX;
    }

    public final void applyStyle(Paint paint, Typeface typeface) {
        int oldStyle;
        Typeface old = paint.getTypeface();

        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // These are the style bits the old typeface had that the new one lacks; if bold is among
        // them, bold is simulated with fake bold text.
        int fake = typeface != null ? oldStyle & ~typeface.getStyle() : oldStyle;

        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        paint.setTextSkewX(skewX);

        paint.getShader();

        if (typeface != null) {
            paint.setTypeface(typeface);
        }
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        applyStyle(tp, this.typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyStyle(paint, typeface);
    }
}
