/*
 * Play position is a base offset plus, while playing, the uptime elapsed since mStartedAt, where
 * -1 marks not playing; start, pause, seek and stop only move these two fields, and start, pause
 * and stop report to the listener.
 */
package org.cocos2dx.lib;

import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the Cocos2d-x engine's frame-decoding video view (its decoder is native and not
 * served): it keeps the source, the place and a play clock, and reports play, pause and stop to
 * its listener; no frame is decoded, so no display buffer is handed on and the size and length
 * are unknown (0).
 */
public class Cocos2dxVideoToysView extends View {

    public interface OnVideoToysEventListener {
        void onVideoEvent(int index, int event);
    }

    public interface OnVideoToysDisplayBuffEventListener {
        void onDisplayBuff(int index, long buff, int timestamp, int width, int height);
    }

    private static final int EVENT_PLAYING = 0;
    private static final int EVENT_PAUSED = 1;
    private static final int EVENT_STOPPED = 2;

    private final int mViewTag;
    private OnVideoToysEventListener mEventListener;
    private OnVideoToysDisplayBuffEventListener mDisplayBuffListener;
    private String mSource;
    private int mInitFrame;
    private float mVolume = 1f;
    private long mBasePosition;
    private long mStartedAt = -1;

    public Cocos2dxVideoToysView(Cocos2dxActivity activity, int index, int renderType) {
        super(activity);
        mViewTag = index;
    }

    public void setVideoViewEventListener(OnVideoToysEventListener listener) {
        mEventListener = listener;
    }

    public void setVideoToysDisplayBuffEventListener(OnVideoToysDisplayBuffEventListener listener) {
        mDisplayBuffListener = listener;
    }

    public void setInitFrame(int initFrame) {
        mInitFrame = initFrame;
    }

    public void setVideoFileName(String path) {
        setSource(path);
    }

    public void setVideoURL(String url) {
        setSource(url);
    }

    private void setSource(String source) {
        mSource = source;
        mBasePosition = 0;
        mStartedAt = -1;
    }

    public void setVideoRect(int left, int top, int width, int height) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = left;
        params.topMargin = top;
        setLayoutParams(params);
    }

    public void start() {
        if (mSource != null && mStartedAt < 0) {
            mStartedAt = SystemClock.uptimeMillis();
            sendEvent(EVENT_PLAYING);
        }
    }

    public void pause() {
        if (mStartedAt >= 0) {
            mBasePosition = getCurrentPosition();
            mStartedAt = -1;
            sendEvent(EVENT_PAUSED);
        }
    }

    public void stop() {
        mBasePosition = 0;
        mStartedAt = -1;
        sendEvent(EVENT_STOPPED);
    }

    public void stopPlayback() {
        mSource = null;
        mBasePosition = 0;
        mStartedAt = -1;
    }

    public void seekTo(int msec) {
        mBasePosition = msec;
        if (mStartedAt >= 0) {
            mStartedAt = SystemClock.uptimeMillis();
        }
    }

    public void setVolume(float volume) {
        mVolume = volume;
    }

    public int getCurrentPosition() {
        // Example: seekTo(5000) while paused, then start() at uptime 10000, reads 5000 + 12000 -
        // 10000 = 7000 at uptime 12000.
        return (int) (mStartedAt < 0 ? mBasePosition : mBasePosition + SystemClock.uptimeMillis() - mStartedAt);
    }

    public int getDuration() {
        return 0;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    private void sendEvent(int event) {
        if (mEventListener != null) {
            mEventListener.onVideoEvent(mViewTag, event);
        }
    }
}
