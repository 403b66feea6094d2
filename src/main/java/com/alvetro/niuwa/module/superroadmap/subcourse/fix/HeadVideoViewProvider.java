/*
 * Keeps two shared head video views, a primary and a secondary, built lazily from the application
 * context. Both getters and recycle synchronize on the single instance.
 */
package com.alvetro.niuwa.module.superroadmap.subcourse.fix;

import android.os.Looper;

import app.core.AppContext;

import kotlin.jvm.internal.Intrinsics;

/**
 * 讲话视频View提供者
 */
public final class HeadVideoViewProvider {

    public static final HeadVideoViewProvider INSTANCE = new HeadVideoViewProvider();

    private static IjkVideoHeadView mPrimaryVideoHeadView;

    private static IjkVideoHeadView mSecondaryVideoHeadView;

    private HeadVideoViewProvider() {
        //DO NOT NEW ME
    }

    /**
     * The view is created only when this is called on the main thread. From another thread, the
     * method returns whatever already exists, which is null before the first main-thread call. The
     * secondary getter follows the same rule.
     */
    public final synchronized IjkVideoHeadView getPrimaryVideoHeadView() {
        if (mPrimaryVideoHeadView == null && Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
            mPrimaryVideoHeadView = new IjkVideoHeadView(AppContext.getContext());
            Intrinsics.checkNotNull(mPrimaryVideoHeadView);
            mPrimaryVideoHeadView.setRender(2);
        }
        return mPrimaryVideoHeadView;
    }

    public final synchronized IjkVideoHeadView getSecondaryVideoHeadView() {
        if (mSecondaryVideoHeadView == null && Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
            mSecondaryVideoHeadView = new IjkVideoHeadView(AppContext.getContext());
            Intrinsics.checkNotNull(mSecondaryVideoHeadView);
            mSecondaryVideoHeadView.setRender(2);
        }
        return mSecondaryVideoHeadView;
    }


    /**
     * Releases both views and detaches all their listeners. The fields keep their references, so
     * later getters return these same views instead of building new ones.
     */
    public final synchronized void recycle() {
        if (mPrimaryVideoHeadView != null) {
            mPrimaryVideoHeadView.release(true);
            mPrimaryVideoHeadView.setOnCompletionListener(null);
            mPrimaryVideoHeadView.setOnErrorListener(null);
            mPrimaryVideoHeadView.setOnPreparedListener(null);
            mPrimaryVideoHeadView.setOnPlayListener(null);
            mPrimaryVideoHeadView.setmOnBufferingUpdateListener(null);
        }

        if (mSecondaryVideoHeadView != null) {
            mSecondaryVideoHeadView.release(true);
            mSecondaryVideoHeadView.setOnCompletionListener(null);
            mSecondaryVideoHeadView.setOnErrorListener(null);
            mSecondaryVideoHeadView.setOnPreparedListener(null);
            mSecondaryVideoHeadView.setOnPlayListener(null);
            mSecondaryVideoHeadView.setmOnBufferingUpdateListener(null);
        }
    }
}
