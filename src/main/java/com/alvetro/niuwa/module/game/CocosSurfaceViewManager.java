/*
 * Keeps one process-wide Cocos GL surface view and hands it out ready for reuse. The instance
 * comes from a holder class, and getResetCocosSurfaceViewInstance builds the view once with the
 * app context, then re-initialises it on every call.
 */
package com.alvetro.niuwa.module.game;

import android.graphics.Color;
import android.graphics.PixelFormat;

import app.context.AppContextHolder;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxRenderer;

public class CocosSurfaceViewManager {
    private NativeGameGLSurfaceView mGlSurfaceView;

    public static class InstanceHolder {
        public static final CocosSurfaceViewManager instance = new CocosSurfaceViewManager();

        public static CocosSurfaceViewManager get() {
            return instance;
        }
    }

    public static CocosSurfaceViewManager getInstance() {
        return CocosSurfaceViewManager.InstanceHolder.get();
    }

    public NativeGameGLSurfaceView getResetCocosSurfaceViewInstance() {
        if (mGlSurfaceView == null) {
            synchronized(CocosSurfaceViewManager.class) {
                if (mGlSurfaceView == null) {
                    NativeGameGLSurfaceView mGlSurface = new NativeGameGLSurfaceView(AppContextHolder.appContext);
                    int[] glContextAttrs = Cocos2dxActivity.getGLContextAttrs();
                    // A positive fourth context attribute switches the surface to a translucent
                    // pixel format.
                    if (glContextAttrs[3] > 0) {
                        mGlSurface.getHolder().setFormat(PixelFormat.TRANSLUCENT);
                    }
                    Cocos2dxActivity.Cocos2dxEGLConfigChooser configChooser = new
                            Cocos2dxActivity.Cocos2dxEGLConfigChooser(glContextAttrs);
                    mGlSurface.setEGLConfigChooser(configChooser);
                    // On an emulator, the attribute-based chooser is replaced by a fixed
                    // configuration of 8 bits for each of red, green, blue and alpha, a 16-bit
                    // depth buffer and no stencil.
                    if(Cocos2dxActivity.isAndroidEmulator()) {
                        mGlSurface.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
                    }
                    mGlSurface.setCocos2dxRenderer(new Cocos2dxRenderer());
                    mGlSurfaceView = mGlSurface;
                }
            }
        }
        // Runs for new and reused views alike, so each caller gets the same view with its context
        // kept across pauses and a transparent background.
        mGlSurfaceView.initView2();
        mGlSurfaceView.setPreserveEGLContextOnPause(true);
        mGlSurfaceView.setBackgroundColor(Color.TRANSPARENT);
        return mGlSurfaceView;
    }
}
