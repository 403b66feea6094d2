/*
 * A TextView that applies one of two bundled asset fonts and an optional glyph stroke from XML
 * attributes, and that centres a left compound drawable together with its text when drawing. The
 * constructor reads the flags and the stroke width, then applyFontStyle sets the typeface, with
 * bold taking priority over regular, and applies the stroke. setJlglBold and setJlglRegular switch
 * fonts later, each setting one flag and clearing the other.
 */
package com.bravomex.android.uicomponent.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bravomex.android.uicomponent.R;

import ui.device.TypefaceUtils;

public class JLGLFontTextView extends AppCompatTextView {

    /**
     * Defaults to true; ignored when boldFont is set, and applyFontStyle then clears it.
     */
    public boolean regularFont;

    public boolean boldFont;

    /**
     * Zero means plain fill; any other value thickens the glyphs by stroking them.
     */
    public float strokeWidth;
    public JLGLFontTextView(Context context) {
        this(context, null);
    }

    public JLGLFontTextView(Context context, AttributeSet attrs) {
        // Passes the JLGLFontTextView theme attribute as the default style, so a theme can set
        // these flags for every instance.
        this(context, attrs, R.attr.JLGLFontTextView);
    }

    public JLGLFontTextView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.JLGLFontTextView, defStyleAttr, 0);
        regularFont = a.getBoolean(R.styleable.JLGLFontTextView_use_jlgl_regular_font, true);
        boldFont = a.getBoolean(R.styleable.JLGLFontTextView_use_jlgl_bold_font, false);
        strokeWidth = a.getFloat(R.styleable.JLGLFontTextView_jigl_stroke_width, 0.f);
        a.recycle();
        applyFontStyle();
    }

    public final void applyFontStyle() {
        // With both flags false no asset font is set, and the typeface from the style stays.
        if (boldFont) {
            this.setTypeface(TypefaceUtils.getCachedTypeface(getContext().getApplicationContext(), "fonts/alvetro_bold.ttf"));
            regularFont = false;
        } else if (regularFont) {
            this.setTypeface(TypefaceUtils.getCachedTypeface(getContext().getApplicationContext(), "fonts/alvetro_regular.ttf"));
        }
        applyStrokeWidth();
    }

    public final void applyStrokeWidth() {
        if (this.strokeWidth != 0) {
            TextPaint paint = this.getPaint();
            // FILL_AND_STROKE draws the outline over the fill, so the text looks heavier by the
            // stroke width.
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(strokeWidth);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable[] compounds = this.getCompoundDrawables();
        if (compounds != null) {
            Drawable leftDrawable = compounds[0];
            if (leftDrawable != null) {
                // 左侧图标与文字整体水平居中
                float textWidth = this.getPaint().measureText(this.getText().toString());
                int drawablePadding = this.getCompoundDrawablePadding();
                int drawableWidth = leftDrawable.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                // Shifts the canvas so the drawable, padding and text sit centred as one block;
                // for example, width 200, text 80, drawable 24 and padding 8 give a body of 112
                // and a shift of (200 - 112) / 2 = 44.
                canvas.translate((this.getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }

    public void setJlglBold() {
        // The early return skips resetting the typeface when bold is already flagged.
        if (boldFont) {
            return;
        }
        this.setTypeface(TypefaceUtils.getCachedTypeface(getContext().getApplicationContext(), "fonts/alvetro_bold.ttf"));
        boldFont = true;
        regularFont = false;
    }

    public void setJlglRegular() {
        if (regularFont) {
            return;
        }
        this.setTypeface(TypefaceUtils.getCachedTypeface(getContext().getApplicationContext(), "fonts/alvetro_regular.ttf"));
        boldFont = false;
        regularFont = true;
    }
}
