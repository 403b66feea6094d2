package org.cocos2dx.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.alvetro.GLSurfaceView;

/**
 * Stand-in for the Cocos2d-x engine's GL view (its Java library and native renderer are not
 * served): holds the renderer it is given and runs queued events; draws nothing.
 */
public class Cocos2dxGLSurfaceView extends GLSurfaceView {

    protected Cocos2dxRenderer mCocos2dxRenderer;
    private boolean mNotHandleTouchEvent;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }

    public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initView2() {
        setFocusableInTouchMode(true);
    }

    public void setCocos2dxRenderer(Cocos2dxRenderer renderer) {
        mCocos2dxRenderer = renderer;
    }

    /**
     * While set, touches pass through the GL view to the views below it (a video view).
     */
    public void notHandleTouchEvent(boolean notHandle) {
        mNotHandleTouchEvent = notHandle;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !mNotHandleTouchEvent && super.onTouchEvent(event);
    }

    /**
     * Called by the engine on the GL thread the first time it starts in this process.
     */
    public void handleFirstCocosInited() {
    }

    /**
     * Called by the engine on the GL thread each time the game package has been loaded.
     */
    public void handleWhenCocosInited() {
    }
}
