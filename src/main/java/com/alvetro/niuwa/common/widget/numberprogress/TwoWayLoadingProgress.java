/*
 * Draws a horizontal progress indicator with two bars, one growing rightwards from the left
 * padding and one leftwards from the right padding, and a background bar filling the gap between
 * them. Each bar covers progress/max of half the content width. The constructor reads colors,
 * heights, max and progress from styled attributes, then builds the paints; setters update fields
 * and paints and invalidate. Every onDraw recomputes the three rectangles through updateRects
 * before drawing them. Once the paints exist, each accepted setProgress recolors the background
 * bar by blending two fixed colors, and the state round-trips through a Bundle with matching keys.
 */
package com.alvetro.niuwa.common.widget.numberprogress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.alvetro.common.R;

import app.core2.Marker;
import app.log.compat.LegacyLog;

/**
 * A progress bar whose bars grow from both ends towards the middle.
 */
public class TwoWayLoadingProgress extends View {

    public static final String TAG = TwoWayLoadingProgress.class.getSimpleName();

    public enum ProgressTextVisibility {
        Visible, Invisible
    }

    /**
     * The default progress text color.
     */
    public final int DEFAULT_TEXT_COLOR = Color.rgb(66, 145, 241);

    /**
     * The default progress bar color.
     */
    public final int DEFAULT_BAR_COLOR = Color.rgb(66, 145, 241);

    public final int DEFAULT_BG_BAR_COLOR = Color.rgb(204, 204, 204);

    /**
     * The default bar heights.
     */
    public final float DEFAULT_FRONT_BAR_HEIGHT = dipToPx(1.5f);
    /**
     * These defaults are instance fields because dp and sp conversion needs this view's resources;
     * field initializers run after the super constructor returns, so getResources is available
     * here.
     */
    public final float DEFAULT_BG_BAR_HEIGHT = dipToPx(1.0f);

    /**
     * The default progress text size.
     */
    public final float DEFAULT_TEXT_SIZE = spToPx(10f);

    /**
     * The default progress text offset.
     */
    public final float DEFAULT_TEXT_OFFSET = dipToPx(3f);

    /**
     * The progress text color.
     */
    public int textColor;
    /**
     * The left progress bar color.
     */
    public int leftBarColor;

    /**
     * Base background color; an accepted setProgress later overwrites the paint's color with the
     * gradient but leaves this field unchanged.
     */
    public int bgBarColor;
    public int rightBarColor;

    /**
     * The progress text size.
     */
    public float progressTextSize;
    /**
     * The progress front bar height.
     */
    public float frontBarHeight;

    /**
     * The progress background bar height.
     */
    public float bgBarHeight;

    /**
     * Built by initPaints at the end of the constructor and again on restore; the color setters
     * dereference them directly.
     */
    public Paint leftBarPaint;
    public Paint rightBarPaint;
    public Paint bgBarPaint;
    public Paint textPaint;

    /**
     * setMax keeps this above zero, which updateRects and updateProgressColor divide by.
     */
    public int maxProgress = 100;
    public int progress = 0;
    /**
     * Kept and saved with the instance state; onDraw does not use them.
     */
    public String suffix = "%";
    public String prefix = "";

    /**
     * Reused on every draw and filled in place by updateRects; fields a branch does not touch keep
     * their last values.
     */
    public RectF bgBarRect = new RectF(0, 0, 0, 0);
    public RectF leftBarRect = new RectF(0, 0, 0, 0);
    public RectF rightBarRect = new RectF(0, 0, 0, 0);

    /**
     * Set by updateRects and read right after it by onDraw.
     */
    public boolean drawBgBar = true;
    public boolean drawProgressBars = true;

    /**
     * Lays out the bars in view coordinates from the current width, padding and progress;
     * containerWidth is half the content width, truncated by integer division. Example: width 220,
     * paddings 10, max 100, progress 30 gives containerWidth 100, left bar right edge 40, right
     * bar left edge 180, background bar from 40 to 180.
     */
    public final void updateRects() {
        int containerWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        // Computed before the zero check so the background bar's right end is valid at zero
        // progress too, where it is the right padding edge (210 in the example).
        rightBarRect.left = getWidth() - getPaddingRight() -
                (containerWidth / (getMax() * 1.0f)) * getProgress();

        // At zero progress the front bars are skipped; only the left bar's right edge is reset.
        if (getProgress() == 0) {
            drawProgressBars = false;
            // Only this edge matters at zero progress because it becomes the background bar's left
            // end; the left rect's other fields are not drawn.
            leftBarRect.right = getPaddingLeft();
        } else {
            drawProgressBars = true;

            leftBarRect.left = getPaddingLeft();
            // Both front bars span from half the front bar height above the vertical center down
            // to the view's bottom edge.
            leftBarRect.top = getHeight() / 2.0f - frontBarHeight / 2.0f;
            leftBarRect.right = (containerWidth / (getMax() * 1.0f)) * getProgress() + getPaddingLeft();
            leftBarRect.bottom = getHeight();

            // Keeps the right bar from crossing the midpoint; at full progress both bars meet
            // there (110 in the example), leaving a zero-width background bar.
            if (rightBarRect.left <= getPaddingLeft() + containerWidth) {
                rightBarRect.left = containerWidth + getPaddingLeft();
            }
            rightBarRect.top = getHeight() / 2.0f - frontBarHeight / 2.0f;
            rightBarRect.right = getWidth() - getPaddingRight();
            rightBarRect.bottom = getHeight();
        }

        // Keeps the left bar inside its half of the content width.
        if (leftBarRect.right >= (getPaddingLeft() + containerWidth)) {
            leftBarRect.right = getPaddingLeft() + containerWidth;
        }

        float leftBarStart = leftBarRect.right;
        // Skips the background bar when the left bar ends at or past the right padding edge;
        // otherwise it spans from the left bar's end to the right bar's start.
        if (leftBarStart >= (getWidth() - getPaddingRight())) {
            drawBgBar = false;
        } else {
            drawBgBar = true;
            bgBarRect.left = leftBarStart;
            LegacyLog.logWarning(TAG, "leftBarStart-->" + leftBarStart);
            bgBarRect.right = rightBarRect.left;
            // Top sits half the background bar height above the vertical center.
            bgBarRect.top = getHeight() / 2.0f + -bgBarHeight / 2.0f;
            bgBarRect.bottom = getHeight();
        }
    }

    /**
     * Blends the background color from the first fixed color at progress 0 to the second at max.
     * It does nothing before initPaints, so the progress set in the constructor keeps the
     * attribute background color until the next setProgress.
     */
    public void updateProgressColor() {
        if (bgBarPaint != null) {
            float fraction = getProgress() * 1.0f / getMax();
            int graditentColor = interpolateColor(fraction, Color.parseColor("#FFAB0A"), Color.parseColor("#FE4D4D"));
            LegacyLog.logWarning(TAG, "graditentColor-->" + graditentColor);
            bgBarPaint.setColor(graditentColor);
        }
    }

    /**
     * Blends each ARGB channel as start + (int)(fraction * (end - start)), truncated toward zero,
     * and shifts it back into place. For example, red going from 200 to 100 at fraction 0.25 gives
     * 200 + (int)(-25) = 175. updateProgressColor supplies fractions from 0 to 1.
     */
    public int interpolateColor(float fraction, int startValue, int endValue) {
        int startA = (startValue >> 24);
        int startR = (startValue >> 16) & 0xff;
        int startG = (startValue >> 8) & 0xff;
        int startB = startValue & 0xff;

        int endA = (endValue >> 24);
        int endR = (endValue >> 16) & 0xff;
        int endG = (endValue >> 8) & 0xff;
        int endB = endValue & 0xff;

        return (int) ((startA + (int) (fraction * (endA - startA))) << 24)
                | (int) ((startR + (int) (fraction * (endR - startR))) << 16)
                | (int) ((startG + (int) (fraction * (endG - startG))) << 8)
                | (int) ((startB + (int) (fraction * (endB - startB))));
    }

    public TwoWayLoadingProgress(Context context) {
        this(context, null);
    }

    public TwoWayLoadingProgress(Context context, AttributeSet attrs) {
        // Uses the theme attribute as the default style, so a theme can restyle every instance.
        this(context, attrs, R.attr.TwoWayLoadingProgressStyle);
    }

    public TwoWayLoadingProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Each value comes from the XML attributes first, then the style the theme gives through
        // defStyle, then the defaults here.
        final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TwoWayLoadingProgress, defStyle, 0);
        leftBarColor = attributes.getColor(R.styleable.TwoWayLoadingProgress_twowayloading_progress_left_bar_color, DEFAULT_BAR_COLOR);
        bgBarColor = attributes.getColor(R.styleable.TwoWayLoadingProgress_twowayloading_progress_bg_bar_color, DEFAULT_BG_BAR_COLOR);
        rightBarColor = attributes.getColor(R.styleable.TwoWayLoadingProgress_twowayloading_progress_right_bar_color, DEFAULT_BAR_COLOR);
        textColor = attributes.getColor(R.styleable.TwoWayLoadingProgress_twowayloading_progress_text_color, DEFAULT_TEXT_COLOR);
        progressTextSize = attributes.getDimension(R.styleable.TwoWayLoadingProgress_twowayloading_progress_text_size, DEFAULT_TEXT_SIZE);
        frontBarHeight = attributes.getDimension(R.styleable.TwoWayLoadingProgress_twowayloading_progress_front_bar_height, DEFAULT_FRONT_BAR_HEIGHT);
        bgBarHeight = attributes.getDimension(R.styleable.TwoWayLoadingProgress_twowayloading_progress_bg_bar_height, DEFAULT_BG_BAR_HEIGHT);

        attributes.getDimension(R.styleable.TwoWayLoadingProgress_twowayloading_progress_text_offset, DEFAULT_TEXT_OFFSET);

        // Max is set before progress so the initial progress is checked against the configured
        // max; a value outside 0..max is ignored and progress stays 0.
        setMax(attributes.getInt(R.styleable.TwoWayLoadingProgress_twowayloading_progress_max, 100));
        setProgress(attributes.getInt(R.styleable.TwoWayLoadingProgress_twowayloading_progress_current, 0));

        // The TypedArray must not be read after recycle.
        attributes.recycle();

        // Built last so every color and size field has already been read.
        initPaints();
    }

    /**
     * Replaces all four paints with new ones from the current fields, dropping any gradient color
     * set earlier on the background paint.
     */
    public final void initPaints() {
        leftBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        leftBarPaint.setColor(leftBarColor);

        rightBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rightBarPaint.setColor(rightBarColor);

        bgBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgBarPaint.setColor(bgBarColor);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(progressTextSize);
    }

    @Override
    public int getSuggestedMinimumWidth() {
        return (int) progressTextSize;
    }

    @Override
    public int getSuggestedMinimumHeight() {
        // The tallest of text size and the two bar heights, each truncated to int.
        return Math.max((int) progressTextSize, Math
                .max((int) frontBarHeight, (int) bgBarHeight));
    }

    /**
     * Resolves one dimension from its MeasureSpec: EXACTLY uses the given size, and otherwise the
     * desired size is padding plus the suggested minimum. Under AT_MOST, width takes the larger of
     * desired and the limit and height the smaller; UNSPECIFIED uses desired. Example: height
     * AT_MOST 50, padding 4 and text 30 px give min(34, 50) = 34.
     */
    public final int measureDimension(int measureSpec, boolean isWidth) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int padding = isWidth ? getPaddingLeft() + getPaddingRight()
                : getPaddingTop() + getPaddingBottom();
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else {
            int desired = padding + (isWidth ? getSuggestedMinimumWidth() : getSuggestedMinimumHeight());
            if (mode == MeasureSpec.AT_MOST) {
                result = isWidth ? Math.max(desired, size) : Math.min(desired, size);
            } else {
                result = desired;
            }
        }
        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Rects are rebuilt each frame from the live size and progress, so setters only need to
        // invalidate.
        updateRects();

        if (drawProgressBars) {
            canvas.drawRect(leftBarRect, leftBarPaint);
            canvas.drawRect(rightBarRect, rightBarPaint);
        }
        if (drawBgBar) {
            canvas.drawRect(bgBarRect, bgBarPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureDimension(widthMeasureSpec, true);
        int height = measureDimension(heightMeasureSpec, false);

        setMeasuredDimension(width, height);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // onSaveInstanceState always returns a Bundle; any other state goes straight to the
        // superclass.
        if (state instanceof Bundle) {
            final Bundle bundle = (Bundle) state;
            textColor = bundle.getInt("text_color");
            progressTextSize = bundle.getFloat("text_size");
            frontBarHeight = bundle.getFloat("front_bar_height");
            bgBarHeight = bundle.getFloat("bg_bar_height");


            leftBarColor = bundle.getInt("front_bar_color");
            bgBarColor = bundle.getInt("bg_bar_color");
            // Falls back to the current color when the key is absent.
            rightBarColor = bundle.getInt("right_bar_color", rightBarColor);

            // Rebuilt after the color fields change because each paint holds its own color, and
            // before setProgress so the gradient lands on the new background paint.
            initPaints();

            // Max before progress so the restored progress is validated against the restored max.
            setMax(bundle.getInt("max"));
            setProgress(bundle.getInt("progress"));
            setPrefix(bundle.getString("prefix"));
            setSuffix(bundle.getString("suffix"));
            // The superclass's own state is nested under the saved_instance key.
            super.onRestoreInstanceState(bundle.getParcelable("saved_instance"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        // Keys here must match those read in onRestoreInstanceState.
        bundle.putParcelable("saved_instance", super.onSaveInstanceState());
        bundle.putInt("text_color", getTextColor());
        bundle.putFloat("text_size", getProgressTextSize());
        bundle.putFloat("front_bar_height", getFrontBarHeight());
        bundle.putFloat("bg_bar_height", getBgBarHeight());

        bundle.putInt("front_bar_color", getLeftBarColor());
        bundle.putInt("bg_bar_color", getBgBarColor());
        bundle.putInt("right_bar_color", getRightBarColor());

        bundle.putInt("max", getMax());
        bundle.putInt("progress", getProgress());
        bundle.putString("suffix", getSuffix());
        bundle.putString("prefix", getPrefix());
        return bundle;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setProgressTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
        invalidate();
    }

    public int getLeftBarColor() {
        return leftBarColor;
    }

    public void setLeftBarColor(int leftBarColor) {
        this.leftBarColor = leftBarColor;
        leftBarPaint.setColor(leftBarColor);
        invalidate();
    }

    public void setRightBarColor(int rightBarColor) {
        this.rightBarColor = rightBarColor;
        rightBarPaint.setColor(rightBarColor);
        invalidate();
    }

    public int getBgBarColor() {
        return bgBarColor;
    }

    /**
     * Holds only until the next accepted setProgress replaces the paint color with the gradient.
     */
    public void setBgBarColor(int bgBarColor) {
        this.bgBarColor = bgBarColor;
        bgBarPaint.setColor(bgBarColor);
        invalidate();
    }

    public int getRightBarColor() {
        return rightBarColor;
    }


    public float getProgressTextSize() {
        return progressTextSize;
    }

    public void setProgressTextSize(float textSize) {
        this.progressTextSize = textSize;
        textPaint.setTextSize(progressTextSize);
        invalidate();
    }

    public float getFrontBarHeight() {
        return frontBarHeight;
    }

    /**
     * No invalidate here; the new height shows on the next draw, when updateRects reads it.
     */
    public void setFrontBarHeight(float frontBarHeight) {
        this.frontBarHeight = frontBarHeight;
    }

    public float getBgBarHeight() {
        return bgBarHeight;
    }

    public void setBgBarHeight(float bgBarHeight) {
        this.bgBarHeight = bgBarHeight;
    }


    public int getMax() {
        return maxProgress;
    }

    /**
     * Non-positive values are ignored, so the divisions by max stay nonzero.
     */
    public void setMax(int maxProgress) {
        if (maxProgress > 0) {
            this.maxProgress = maxProgress;
            invalidate();
        }
    }

    public void setOnProgressBarListener(Marker listener) {

    }

    public int getProgress() {
        return progress;
    }

    /**
     * Only 0..max inclusive is accepted; any other value is ignored without a redraw.
     */
    public void setProgress(int progress) {
        if (progress <= getMax() && progress >= 0) {
            this.progress = progress;

            updateProgressColor();

            invalidate();
        }
    }

    public String getSuffix() {
        return suffix;
    }

    /**
     * A null suffix is stored as the empty string.
     */
    public void setSuffix(String suffix) {
        if (suffix == null) {
            this.suffix = "";
        } else {
            this.suffix = suffix;
        }
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        if (prefix == null) {
            this.prefix = "";
        } else {
            this.prefix = prefix;
        }
    }

    /**
     * Converts a dp value to its equivalent px value.
     *
     * @param dp The dp value.
     * @return The pixel value.
     */
    public float dipToPx(float dp) {
        // Example: at density 2, 1.5 dp becomes 3 px.
        float scale = getResources().getDisplayMetrics().density;
        return dp * scale;
    }

    /**
     * Converts a sp value to its equivalent px value.
     *
     * @param sp The sp value.
     * @return The pixel value.
     */
    public float spToPx(float sp) {
        // scaledDensity also includes the user's font-size setting, so text sizes follow it.
        float scale = getResources().getDisplayMetrics().scaledDensity;
        return sp * scale;
    }
}
