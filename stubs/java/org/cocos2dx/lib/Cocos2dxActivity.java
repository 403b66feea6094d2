package org.cocos2dx.lib;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alvetro.GLSurfaceView;

import java.io.File;

/**
 * Stand-in for the Cocos2d-x engine's activity (the engine's Java library and native code are not
 * served). It keeps the engine's frame: a FrameLayout content view, the resource path of the game
 * package, and the GL view that startRenderGame adds; no script runs and nothing is drawn.
 */
public abstract class Cocos2dxActivity extends AppCompatActivity {

    private static final String TAG = "Cocos2dxActivity";

    public FrameLayout mFrameLayout;
    private static boolean sEngineStarted;
    private Cocos2dxGLSurfaceView mGLSurfaceView;
    private String mResPath;
    private Cocos2dxStandardVideoHelper mVideoHelper;
    private Cocos2dxVideoToysHelper mVideoToysHelper;

    public static class Cocos2dxEGLConfigChooser implements GLSurfaceView.EGLConfigChooser {
        protected final int[] mConfigAttributes;

        public Cocos2dxEGLConfigChooser(int[] attributes) {
            mConfigAttributes = attributes;
        }
    }

    public static int[] getGLContextAttrs() {
        // red, green, blue, alpha, depth, stencil, multisampling
        return new int[]{8, 8, 8, 8, 24, 8, 0};
    }

    public static boolean isAndroidEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.PRODUCT.contains("sdk");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cocos2dxHelper.init(this);
        mFrameLayout = new FrameLayout(this);
        mFrameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(mFrameLayout);
        // The engine's video views go in the same frame; its native code drives them.
        mVideoHelper = new Cocos2dxStandardVideoHelper(this, mFrameLayout);
        mVideoToysHelper = new Cocos2dxVideoToysHelper(this, mFrameLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoHelper.customResumeVideo();
        mVideoToysHelper.customResumeVideo();
    }

    @Override
    protected void onPause() {
        mVideoHelper.customPauseVideo();
        mVideoToysHelper.customPauseVideo();
        super.onPause();
    }

    public void setResPath(String resPath) {
        mResPath = resPath;
    }

    /**
     * Adds the GL view that onCreateView gives to the frame and, on the GL thread, reports the
     * engine started and, where the resource path holds the package's main.js, the game package
     * loaded (no script runs here).
     */
    public void startRenderGame() {
        Cocos2dxHelper.init(this);
        final Cocos2dxGLSurfaceView view = onCreateView();
        mGLSurfaceView = view;
        if (view == null) {
            return;
        }
        if (view.getParent() == null) {
            mFrameLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        view.queueEvent(() -> {
            if (!sEngineStarted) {
                sEngineStarted = true;
                view.handleFirstCocosInited();
            }
            if (mResPath == null || !new File(mResPath, "main.js").isFile()) {
                Log.e(TAG, "no main.js in the game package at " + mResPath);
                return;
            }
            Log.i(TAG, "game package loaded from " + mResPath);
            view.handleWhenCocosInited();
        });
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }

    public Cocos2dxGLSurfaceView getGLSurfaceView() {
        return mGLSurfaceView;
    }

    /**
     * Runs the task on the GL view's "GL" thread; without a GL view it is dropped, as the engine
     * has no GL thread yet.
     */
    public void runOnGLThread(Runnable runnable) {
        if (mGLSurfaceView != null) {
            mGLSurfaceView.queueEvent(runnable);
        }
    }

    public void afterAddVideoView() {
    }

    /**
     * The engine's hook for an image shown behind the game at the given place; none here.
     */
    public void addBgImg(String url, int startX, int startY, int width, int height) {
    }

    public void onEnterBackground() {
    }

    public void onEnterForeground() {
    }

    /**
     * The engine's process goes with its activity, unless shouldKillProcess says otherwise.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shouldKillProcess()) {
            killProcess();
        }
    }

    public boolean shouldKillProcess() {
        return true;
    }

    public void killProcess() {
        Cocos2dxHelper.terminateProcess();
    }
}
