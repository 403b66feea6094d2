package com.alvetro;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Stand-in for the app's fork of android.opengl.GLSurfaceView that the Cocos2d-x engine draws on.
 * No GL context is made and nothing is drawn: queued events run in order on one "GL" thread.
 */
public class GLSurfaceView extends SurfaceView {

    public interface EGLConfigChooser {
    }

    private static HandlerThread sGlThread;
    private final Handler mGlHandler;

    public GLSurfaceView(Context context) {
        this(context, null);
    }

    public GLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        synchronized (GLSurfaceView.class) {
            if (sGlThread == null) {
                sGlThread = new HandlerThread("GLThread");
                sGlThread.start();
            }
        }
        mGlHandler = new Handler(sGlThread.getLooper());
    }

    public void queueEvent(Runnable r) {
        mGlHandler.post(r);
    }

    public void setEGLConfigChooser(EGLConfigChooser configChooser) {
    }

    public void setEGLConfigChooser(int redSize, int greenSize, int blueSize, int alphaSize, int depthSize, int stencilSize) {
    }

    public void setPreserveEGLContextOnPause(boolean preserveOnPause) {
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
