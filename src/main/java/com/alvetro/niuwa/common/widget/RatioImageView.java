/*
 * Rounded image view that can derive its height from its measured width: once the normal
 * measurement is done, a positive ratio sets the height to width times ratio, and otherwise the
 * parent's result stands. ratio comes from the ratio XML attribute or from setRatio.
 */
package com.alvetro.niuwa.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.bravomex.android.platform.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * ratio = height / width
 */
public class RatioImageView extends RoundedImageView {

    public float ratio;

    /**
     * Instances built in code start with ratio 0, so they measure like a plain rounded image view.
     */
    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        ratio = ta.getFloat(R.styleable.RatioImageView_ratio, 0);
        ta.getInteger(R.styleable.RatioImageView_ratio_type, 0);
        ta.recycle();
    }

    /**
     * No relayout is requested, so the new ratio only takes effect at the next measure pass.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0) {
            int width = getMeasuredWidth();
            // Example: width 200 with ratio 0.75 gives height 150; the cast truncates, so ratio
            // 0.333 gives 66. The height spec is not consulted here.
            setMeasuredDimension(width, (int) (width * ratio));
        }
    }
}
