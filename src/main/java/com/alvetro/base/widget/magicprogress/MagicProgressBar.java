package com.alvetro.base.widget.magicprogress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.alvetro.base.R;

import app.ui.progress.Percentable;
import app.ui.progress.SmoothHandler;

import java.lang.ref.WeakReference;

/**
 * A view that implements flat and modern progress bars with configurable color
 * and background.
 *
 * @attr ref R.styleable#MagicProgressBar_mpb_percent
 * @attr ref R.styleable#MagicProgressBar_mpb_fill_color
 * @attr ref R.styleable#MagicProgressBar_mpb_background_color
 * @attr ref R.styleable#MagicProgressBar_mpb_flat
 */
public class MagicProgressBar extends View implements Percentable {

    /** Smoothing logic */
    public SmoothHandler smoothHandler;

    /** The current percent displayed */
    public float percent;

    /** The current fill color */
    public int fillColor;

    /** The current background color */
    public int backgroundColor;

    /** Paint instance used to fill the progress bar with. */
    public Paint fillPaint;

    /** Paint instance used to fill the progress bar's background with. */
    public Paint backgroundPaint;

    /** The progress bar rectangle, reused on every draw. */
    public final RectF progressRect = new RectF();

    /** Whether the progress will be rendered flat. */
    public boolean flat;

    /**
     * Instantiates a new Magic Progress bar.
     * @param context the context to extract parameters
     */
    public MagicProgressBar(Context context) {
        super(context);
        initAttributes(context, null);
    }

    /**
     * Instantiates a new Magic Progress bar.
     * @param context the context to extract parameters
     * @param attributeSet the declared attributes to take into account.
     */
    public MagicProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initAttributes(context, attributeSet);
    }

    /**
     * Instantiates a new Magic Progress bar.
     * @param context the context to extract parameters
     * @param attrs the declared attributes to take into account.
     * @param defStyleAttr the style attribute to apply
     */
    public MagicProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * This handler is created the first time it is requested and it's used to smoothly animate
     * the percent. It holds this progress bar through a weak reference.
     * @return the associated handler.
     */
    private SmoothHandler getSmoothHandler() {
        if (smoothHandler == null) {
            // The handler holds this view only through a weak reference, so a pending animation
            // does not keep the view alive. It is created on the first smooth call, so setPercent
            // has no handler to notify before then.
            smoothHandler = new SmoothHandler(new WeakReference<Percentable>(this));
        }
        return smoothHandler;
    }

    /**
     * Initialises the custom attributes set as attributes.
     * @param context the context
     * @param attrs the attrs to parse.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        // With no AttributeSet, as in the one-argument constructor, the fields keep their
        // defaults: percent 0, both colours 0 and flat false. The paints below are still created,
        // so the setters can always use them.
        if (context != null && attrs != null) {
            TypedArray attributes = null;
            try {
                attributes = context.obtainStyledAttributes(attrs, R.styleable.MagicProgressBar);
                percent = attributes.getFloat(R.styleable.MagicProgressBar_mpb_percent, 0.0F);
                fillColor = attributes.getColor(R.styleable.MagicProgressBar_mpb_fill_color, 0);
                backgroundColor = attributes.getColor(R.styleable.MagicProgressBar_mpb_background_color, 0);
                flat = attributes.getBoolean(R.styleable.MagicProgressBar_mpb_flat, false);
            } finally {
                // Recycling happens in finally, so the TypedArray is released even if reading an
                // attribute throws.
                if (attributes != null) {
                    attributes.recycle();
                }
            }
        }
        fillPaint = new Paint();
        fillPaint.setColor(fillColor);
        fillPaint.setAntiAlias(true);
        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAntiAlias(true);
    }

    /**
     * @return the background colour as an int
     */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * @return the fill colour as an int
     */
    public int getFillColor() {
        return fillColor;
    }

    /**
     * Returns the current percent being displayed. This value does not necessarily correspond to a
     * final percent, but rather the percent being animated, if any.
     * @return the percent being displayed
     */
    @Override
    public float getPercent() {
        return percent;
    }

    /**
     * Draws the background/fill rect(s) for the progress bar(s)..
     * @param canvas The canvas to draw on
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The percent is read once, so every section of this frame uses the same value.
        final float percentToDraw = percent;
        // This save is balanced by the single restore in finally. That restore runs on every early
        // return, so the clipRect calls below never affect later drawing on this canvas.
        canvas.save();
        // The corner radius is half the content height. For example, a height of 20 gives a radius
        // of 10, and the bar's ends become semicircles.
        final int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        final float width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        final float percentWidth = width * percentToDraw;
        final float roundRadius = height / 2.0F;
        // The rectangle is reused for each section. Its right and left edges are rewritten before
        // every draw below.
        progressRect.left = 0;
        progressRect.top = 0;
        progressRect.right = width;
        progressRect.bottom = height;
        // A colour value of 0 is treated as "not set" and nothing is drawn for it. The same
        // applies to fillColor.
        if (backgroundColor != 0) {
            canvas.drawRoundRect(progressRect, roundRadius, roundRadius, backgroundPaint);
        }
        try {
            if (fillColor != 0) {
                if (percentWidth > 0) {
                    // When percent is exactly 1, width * 1 equals width, so the whole rounded bar
                    // is drawn in one call.
                    if (percentWidth == width) {
                        progressRect.right = percentWidth;
                        canvas.drawRoundRect(progressRect, roundRadius, roundRadius, fillPaint);
                        return;
                    }
                    if (!flat) {
                        // A fill narrower than one diameter would shrink the rounded corners.
                        // Instead, a full-diameter rounded rect is drawn and clipped to the fill
                        // width. For example, with radius 10 and fill 12, a 0..20 shape is drawn
                        // and clipped to 0..12.
                        if (percentWidth <= 2 * roundRadius) {
                            progressRect.right = percentWidth;
                            canvas.clipRect(progressRect);
                            progressRect.right = 2 * roundRadius;
                            canvas.drawRoundRect(progressRect, roundRadius, roundRadius, fillPaint);
                        } else {
                            progressRect.right = percentWidth;
                            canvas.drawRoundRect(progressRect, roundRadius, roundRadius, fillPaint);
                        }
                    } else {
                        // This nested save lets the left-cap clip be removed before the middle
                        // section is drawn.
                        canvas.save();
                        // The left cap is limited to the first radius of width, which is its
                        // rounded left half.
                        progressRect.right = (percentWidth > roundRadius ? roundRadius : percentWidth);
                        canvas.clipRect(progressRect);
                        progressRect.right = 2 * roundRadius;
                        canvas.drawRoundRect(progressRect, roundRadius, roundRadius, fillPaint);
                        canvas.restore();
                        if (percentWidth <= roundRadius) {
                            return;
                        }
                        // The flat middle section spans from radius to width - radius. For
                        // example, with width 200 and radius 10, it spans 10..190.
                        final float barEnd = width - roundRadius;
                        final float paintEnd = (percentWidth > barEnd ? barEnd : percentWidth);
                        progressRect.left = roundRadius;
                        progressRect.right = paintEnd;
                        canvas.drawRect(progressRect, fillPaint);
                        if (percentWidth <= barEnd) {
                            return;
                        }
                        // The rect from width - 2r to width bounds the right-end circle. Its right
                        // half (from -90 degrees, sweeping 180) is clipped to the fill. For
                        // example, with width 200, r 10 and fill 195, the clip is 180..195.
                        progressRect.left = (barEnd - roundRadius);
                        progressRect.right = percentWidth;
                        canvas.clipRect(progressRect);
                        progressRect.right = width;
                        canvas.drawArc(progressRect, -90, 180, true, fillPaint);
                    }
                }
            }
        } finally {
            // This restore matches the save at the top. The inner save was already restored.
            canvas.restore();
        }
    }

    /**
     * @param backgroundResource The background color to display
     */
    @Override
    public void setBackgroundColor(int backgroundResource) {
        // This does not call the View implementation. The colour is painted only in onDraw, and
        // the view's background drawable is left unchanged.
        if (backgroundColor != backgroundResource) {
            backgroundColor = backgroundResource;
            backgroundPaint.setColor(backgroundColor);
            invalidate();
        }
    }

    /**
     * @param fillColor The progress color to display
     */
    public void setFillColor(int fillColor) {
        if (this.fillColor != fillColor) {
            this.fillColor = fillColor;
            fillPaint.setColor(fillColor);
            invalidate();
        }
    }

    /**
     * @param flat If the progress should be flat, or not.
     */
    public void setFlat(boolean flat) {
        if (this.flat != flat) {
            this.flat = flat;
            invalidate();
        }
    }

    /**
     * Percent value between 0 and 1
     * @param percent the new percent it must be shown
     */
    @Override
    public void setPercent(float percent) {
        // The value is clamped to 0..1, so 1.3 becomes 1 and -0.2 becomes 0.
        percent = Math.max(0, Math.min(1, percent));
        if (smoothHandler != null) {
            // An existing smoothing handler is told about the directly set value. No handler is
            // created here.
            smoothHandler.commitPercent(percent);
        }
        // The view is redrawn only when the value actually changes.
        if (this.percent != percent) {
            this.percent = percent;
            invalidate();
        }
    }

    /**
     * Smoothly change the progress to the new percent.
     * @param percent the new percentage value.
     */
    public void setSmoothPercent(float percent) {
        // The handler is created on first use.
        getSmoothHandler().smoothTo(percent);
    }

    /**
     * Smoothly change the progress to the new percent, considering the indicated time
     * @param percent the new percentage value.
     * @param millis the time value that will be consumed to reach the new percentage.
     */
    public void setSmoothPercent(float percent, long millis) {
        getSmoothHandler().smoothTo(percent, millis);
    }

}
