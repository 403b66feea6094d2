/*
 * Draws its text twice on each frame: once in the normal text colours, then again as an outline in
 * strokeColor at strokeWidth, on top of the filled glyphs. The stroke colour and width come from
 * the stv_stroke_color and stv_stroke_width XML attributes when the view is inflated with
 * attributes. Without attributes the width stays 0.
 */
package com.bravomex.android.video.player.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bravomex.android.video.player.R;

public class StrokeTextView extends AppCompatTextView {

  public int strokeColor = Color.WHITE;

  public float strokeWidth = 0.0f;

  public final ColorStateList originalTextColors;

  public StrokeTextView(Context context) {
    this(context, null);
  }

  /**
   * The fill pass runs first and the stroke pass second, so the outline lies over the glyph edges.
   * The fill colours are read before setTextColor replaces them, so they can be restored along
   * with the FILL style after the stroke pass.
   */
  @Override public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    TextPaint paint = getPaint();
    ColorStateList fillColors = getTextColors();
    paint.setStyle(Paint.Style.STROKE); //描边
    setTextColor(strokeColor);
    paint.setStrokeWidth(strokeWidth);
    super.onDraw(canvas);
    paint.setStyle(Paint.Style.FILL);
    setTextColor(fillColors);
  }

  public StrokeTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (attrs != null) {
      TypedArray array = getContext().getTheme()
          .obtainStyledAttributes(attrs, R.styleable.StrokeTextView, defStyleAttr, 0);
      int defColor = array.getResourceId(R.styleable.StrokeTextView_stv_stroke_color,
          R.color.video_stroke_color);
      strokeColor = getResources().getColor(defColor);
      // When attributes exist but the width is not set, the width falls back to 1 and the colour
      // falls back to the video_stroke_color resource.
      strokeWidth = array.getFloat(R.styleable.StrokeTextView_stv_stroke_width, 1.0f);
      array.recycle();
    }
    // Taken after the styled attributes are applied, so it holds the XML text colours.
    originalTextColors = getTextColors();
  }
}
