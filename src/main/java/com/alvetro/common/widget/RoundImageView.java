/*
 * Image view that clips its drawing to a rounded rectangle covering the whole view, using one
 * corner radius for every corner.
 */
package com.alvetro.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.alvetro.common.R;

public class RoundImageView extends AppCompatImageView {

    public final float cornerRadius = getResources().getDimension(R.dimen.ui_qb_px_14);
    /**
     * Path.addRoundRect reads these as x and y radius pairs for the four corners, so eight equal
     * entries give identical circular corners.
     */
    public float[] cornerRadii = {cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius,
            cornerRadius, cornerRadius, cornerRadius};
    public Path clipPath;
    public RectF bounds;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        clipPath = new Path();
        bounds = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // The clip is rebuilt on every draw so it follows size changes, and it must be set before
        // super.onDraw or the image would draw unclipped.
        bounds.set(0, 0, w, h);
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadii, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
