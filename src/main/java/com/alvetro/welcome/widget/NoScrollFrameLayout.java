/*
 * Frame layout whose onInterceptTouchEvent always returns true. Every gesture is therefore taken
 * from its children at the down event, so no child view receives touch input.
 */
package com.alvetro.welcome.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class NoScrollFrameLayout extends FrameLayout {

    public NoScrollFrameLayout(Context context) {
        super(context);
    }

    public NoScrollFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
