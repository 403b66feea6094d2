/*
 * Gives a view a rounded-rectangle outline the size of its visible on-screen area, with the corner
 * radius set at construction.
 */
package org.cocos2dx.lib;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

public class TextureVideoViewOutlineProvider extends ViewOutlineProvider {
    private float mRadius;

    public TextureVideoViewOutlineProvider(float radius) {
        mRadius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        int leftMargin = 0;
        int topMargin = 0;
        // The global rect is in screen coordinates, so only its size is kept. For example, a
        // visible rect of 100,200-500,425 gives 0,0-400,225, and a partly hidden view gets only
        // its visible size.
        Rect selfRect = new Rect(leftMargin, topMargin,
                rect.right - rect.left - leftMargin, rect.bottom - rect.top - topMargin);
        outline.setRoundRect(selfRect, mRadius);
    }
}
