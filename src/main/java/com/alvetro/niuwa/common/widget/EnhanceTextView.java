/*
 * Text view that reads font flags and a stroke width from styled attributes when it is built, and
 * thickens glyphs by switching the text paint to fill-and-stroke when the width is non-zero. When
 * a left compound drawable is present, onDraw shifts the canvas before the normal drawing, so the
 * drawable, its padding and the single-line text width are centred as one block. Construction must
 * finish with refreshStroke, because the width only reaches the paint through applyStroke.
 */
package com.alvetro.niuwa.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.alvetro.common.R;

public class EnhanceTextView extends AppCompatTextView {

    public boolean useRegularFont;
    public boolean useBoldFont;
    public float strokeWidth;

    public EnhanceTextView(Context context) {
        this(context,null);
    }

    public EnhanceTextView(Context context, AttributeSet attrs) {
        // Defaults come through the R.attr.EnhanceTextView theme attribute, so a theme can style
        // every instance that has no explicit style.
        this(context,attrs,R.attr.EnhanceTextView);
    }

    public EnhanceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.EnhanceTextView, defStyleAttr, 0);

        // Defaults: regular font on, bold off, stroke width 0, which means no stroke.
        useRegularFont = a.getBoolean(R.styleable.EnhanceTextView_use_jlgl_regular_font,true);
        useBoldFont = a.getBoolean(R.styleable.EnhanceTextView_use_jlgl_bold_font,false);
        strokeWidth = a.getFloat(R.styleable.EnhanceTextView_jigl_stroke_width,0);

        a.recycle();

        // Applied once here; a later change to strokeWidth has no effect until refreshStroke is
        // called again.
        refreshStroke();
    }

    public final void refreshStroke(){
        applyStroke();
    }

    /**
     * 根据配置，执行描边
     */
    public final void applyStroke(){
        // A zero width leaves the paint untouched, so setting strokeWidth back to 0 does not undo
        // an earlier FILL_AND_STROKE style.
        if(strokeWidth!=0){
            TextPaint paint = getPaint();
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setStrokeWidth(strokeWidth);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        //检测，如果设置了Drawable
        Drawable []drawables = getCompoundDrawables();
        Drawable leftDrawable = null;
        if(drawables!=null){
            // Index 0 of getCompoundDrawables is the left drawable.
            leftDrawable = drawables[0];
        }

        if(leftDrawable!=null){
            //设置一下需要画的区域
            Paint paint = getPaint();
            String content = getText().toString();

            //获取测量的长度
            float totalWidth = paint.measureText(content);

            //获取图片宽度
            int drawablePadding = getCompoundDrawablePadding();
            int leftDrawableWidth = 0;
            leftDrawableWidth = leftDrawable.getIntrinsicWidth();
            //偏移量计算
            float bodyWidth = totalWidth + leftDrawableWidth + drawablePadding;

            //需要动态偏移
            canvas.translate((getWidth() - bodyWidth) / 2, 0);
        }
        // super draws after the translate, so the shift applies to the text and the drawable
        // alike.
        super.onDraw(canvas);
    }

    public void setJlglRegular(){
        if(useRegularFont){
            return;
        }

    }

    public void setJlglBold(){
        if(useBoldFont){
            return;
        }
    }

}
