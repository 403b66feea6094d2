/*
 * ListView whose height can be capped by a maxHeight XML attribute. The shorter constructors all
 * lead to the three-argument one, which reads the cap in pixels. onMeasure then replaces the
 * parent's height spec with an AT_MOST spec of that cap whenever the cap fits within the offered
 * size.
 */
package com.alvetro.lesson.video.render;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ListView;

import com.alvetro.lesson.R;

public class ConstraintHeightListView extends ListView {

    //最大高度，可以设置该控件的最大显示高度
    public float maxHeight;

    public ConstraintHeightListView(Context context) {
        this(context, null);
    }

    public ConstraintHeightListView(Context context, AttributeSet attributeset) {
        this(context, attributeset, 0);
    }

    public ConstraintHeightListView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

        // A 100 px cap applies when the attribute is absent.
        maxHeight = 100;
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.ConstraintHeightListView, 0, defStyle);
        int indexCount = a.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.ConstraintHeightListView_maxHeight) {
                // getDimension converts dp or sp to pixels.
                maxHeight = a.getDimension(attr, -1);
            }
        }
        // The TypedArray must be recycled after reading so it can be reused.
        a.recycle();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int screenHeight = MeasureSpec.getSize(heightMeasureSpec);
        // E.g. a cap of 300 with 800 offered gives AT_MOST 300, while 200 offered leaves the spec
        // unchanged; a cap of -1 or less disables the limit.
        if (maxHeight <= screenHeight && maxHeight > -1) {
            //指定最大高度
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Float.valueOf(maxHeight).intValue(), MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
