/*
 * Bridges native engine calls to Android video players: static entry points pack a task code,
 * player tag and arguments into a Message for VideoHandler, which runs the matching underscore
 * method on the looper of the thread that built the helper. Players live in the static sVideoViews
 * map keyed by the tag createVideoWidget hands out, and a task for an unknown tag does nothing.
 * Queries that need an answer go through callInMainThread and block until it arrives. Player
 * events travel back through videoEventListener to the GL thread and into
 * nativeExecuteVideoCallback.
 */
package org.cocos2dx.lib;

import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import com.bravomex.android.video.player.render.view.GSYTextureView;

import app.log.Logger;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Instances hold the layout and activity while statics hold the tag counter, player map and both
 * handlers, so the static API works on whatever the last constructed helper set up.
 */
public class Cocos2dxStandardVideoHelper {
    public static final String TAG = Cocos2dxStandardVideoHelper.class.getSimpleName();
    /**
     * Task codes travel in Message.what and VideoHandler switches on them, so each must stay
     * distinct from the others and from KeyEventBack.
     */
    private static final int VideoTaskCreate = 0;
    private static final int VideoTaskRemove = 1;
    private static final int VideoTaskSetSource = 2;
    private static final int VideoTaskSetRect = 3;
    private static final int VideoTaskStart = 4;
    private static final int VideoTaskPause = 5;
    private static final int VideoTaskResume = 6;
    private static final int VideoTaskStop = 7;
    private static final int VideoTaskSeek = 8;
    private static final int VideoTaskSetVisible = 9;
    private static final int VideoTaskRestart = 10;
    private static final int VideoTaskKeepRatio = 11;
    private static final int VideoTaskFullScreen = 12;
    private static final int VideoTaskSetVolume = 13;
    private static final int VideoTaskSetRoundCorner = 14;
    private static final int VideoTaskSetIndex = 15;
    private static final int VideoTaskIgnoreGLTouchEvent = 16;
    private static final int VideoCaptionConfig = 17;
    /**
     * Maps tag to player; each construction replaces it with a fresh empty map, while videoTag
     * keeps counting.
     */
    private static SparseArray<Cocos2dxStandardVideoPlayer> sVideoViews;
    /**
     * Next tag to hand out; only createVideoWidget changes it, and only by adding one.
     */
    private static int videoTag = 0;
    /**
     * Bound to the constructing thread's looper; callInMainThread posts its queries here.
     */
    private static Handler sHandler;
    private FrameLayout mLayout = null;
    private Cocos2dxActivity mActivity = null;
    /**
     * Assigned by the constructor; every static setter posts through it, so a helper must be
     * constructed before any of them is called.
     */
    public static VideoHandler mVideoHandler = null;

    public Cocos2dxStandardVideoHelper(Cocos2dxActivity mActivity, FrameLayout mLayout) {
        this.mActivity = mActivity;
        this.mLayout = mLayout;

        // Both handlers bind to the looper of the current thread, so the constructor has to run on
        // a thread that has one.
        mVideoHandler = new VideoHandler(this);
        sVideoViews = new SparseArray<Cocos2dxStandardVideoPlayer>();

        sHandler = new Handler(Looper.myLooper());
    }

    /**
     * Returns the tag at once while the view is built later, when the handler reaches this task.
     * Example: with videoTag 0 the message carries 0, videoTag becomes 1, the log shows 1 and 0 is
     * returned.
     */
    public static int createVideoWidget() {
        Message message = new Message();
        message.what = VideoTaskCreate;
        message.arg1 = videoTag;
        // sendMessage appends to the handler's queue, so tasks queued for a tag after its creation
        // run after the view exists.
        mVideoHandler.sendMessage(message);

        videoTag++;
        Log.i(TAG, "[createVideoWidget] videoTag:" + videoTag);

        return videoTag - 1;
    }

    public static void removeVideoWidget(int index) {
        Message message = new Message();
        message.what = VideoTaskRemove;
        message.arg1 = index;
        mVideoHandler.sendMessage(message);
    }

    /**
     * videoSource chooses how videoUrl is read: 0 as a file name, 1 as a URL, as decoded in
     * _setVideoURL.
     */
    public static void setVideoUrl(int index, int videoSource, String videoUrl, int bgColor) {
        Message message = new Message();
        message.what = VideoTaskSetSource;
        message.arg1 = index;
        message.arg2 = videoSource;
        message.obj = videoUrl;
        mVideoHandler.sendMessage(message);
    }

    public static void setVideoKeepRatioEnabled(int index, boolean enable) {
        Message message = new Message();
        message.what = VideoTaskKeepRatio;
        message.arg1 = index;

        // Booleans ride in arg2 as 1 or 0; the handler treats only 1 as true.
        if (enable) {
            message.arg2 = 1;
        } else {
            message.arg2 = 0;
        }

        mVideoHandler.sendMessage(message);
    }

    public static void setFullScreenEnabled(int index, boolean enable) {
        Message message = new Message();
        message.what = VideoTaskFullScreen;
        message.arg1 = index;

        if (enable) {
            message.arg2 = 1;
        } else {
            message.arg2 = 0;
        }

        mVideoHandler.sendMessage(message);
    }

    public static void setVideoRect(int index, int left, int top, int width, int height) {
        Message msg = new Message();
        msg.what = VideoTaskSetRect;
        msg.arg1 = index;
        // The Rect packs width into right and height into bottom, and the handler reads them back
        // as maxWidth and maxHeight. Example: (10, 20, 640, 360) arrives as left 10, top 20,
        // maxWidth 640, maxHeight 360.
        msg.obj = new Rect(left, top, width, height);
        mVideoHandler.sendMessage(msg);
    }

    public static void startVideo(int index) {
        Log.i(TAG, "[startVideo] videoTag:" + videoTag);
        Message msg = new Message();
        msg.what = VideoTaskStart;
        msg.arg1 = index;
        mVideoHandler.sendMessage(msg);
    }

    public static void pauseVideo(int index) {
        Message msg = new Message();
        msg.what = VideoTaskPause;
        msg.arg1 = index;
        mVideoHandler.sendMessage(msg);
    }

    public static void stopVideo(int index) {
        Message msg = new Message();
        msg.what = VideoTaskStop;
        msg.arg1 = index;
        mVideoHandler.sendMessage(msg);
    }

    public static void seekVideoTo(int index, int msec) {
        Message msg = new Message();
        msg.what = VideoTaskSeek;
        msg.arg1 = index;
        msg.arg2 = msec;
        mVideoHandler.sendMessage(msg);
    }

    /**
     * Runs the lookup on the handler thread and blocks for it, turning milliseconds into seconds,
     * so 2500 gives 2.5. Returns -1 when the tag has no player or the wait fails.
     */
    public static float getCurrentTime(int index) {
        Callable<Float> task = () -> {
            float result = -1.0F;
            Cocos2dxStandardVideoPlayer videoView = sVideoViews.get(index);
            if (videoView != null) {
                result = videoView.getVideoCurrentPosition() / 1000.0F;
            }
            return result;
        };
        try {
            return callInMainThread(task);
        } catch (ExecutionException | InterruptedException e) {
            Logger.error(TAG, Log.getStackTraceString(e), 2);
        }
        return -1.0f;
    }

    /**
     * Same blocking pattern as getCurrentTime; a zero or negative duration is logged as a warning
     * but still returned.
     */
    public static float getDuration(int index) {
        Callable<Float> task = () -> {
            float duration = -1.0F;
            Cocos2dxStandardVideoPlayer videoView = sVideoViews.get(index);
            if (videoView != null) {
                duration = videoView.getDuration() / 1000.0F;
            }
            if (duration <= 0.0F) {
                Logger.warn(TAG, "Video player's duration is not ready to get now!", 2);
            }
            return duration;
        };
        try {
            return callInMainThread(task);
        } catch (ExecutionException | InterruptedException e) {
            Logger.error(TAG, Log.getStackTraceString(e), 2);
        }
        return -1f;
    }

    public static void setVideoVisible(int index, boolean visible) {
        Message msg = new Message();
        msg.what = VideoTaskSetVisible;
        msg.arg1 = index;

        if (visible) {
            msg.arg2 = 1;
        } else {
            msg.arg2 = 0;
        }

        mVideoHandler.sendMessage(msg);
    }

    public static void setVolume(int index, float volume) {
        Message message = new Message();
        message.what = VideoTaskSetVolume;
        message.arg1 = index;
        // Volume is sent in tenths and truncated: 0.75 becomes 7 and the handler restores 0.7, so
        // finer steps are lost.
        message.arg2 = (int) (volume * 10);

        mVideoHandler.sendMessage(message);
    }

    /**
     * radiusId reaches _setRoundCorner unchanged and becomes the outline provider's corner radius.
     */
    public static void setRoundCorner(int index, int radiusId) {
        Message message = new Message();
        message.what = VideoTaskSetRoundCorner;
        message.arg1 = index;
        message.arg2 = radiusId;

        mVideoHandler.sendMessage(message);
    }

    /**
     * Unlike the setters, this runs at once on the caller's thread and targets tag videoTag - 1,
     * the most recently issued tag. It does nothing when the map is empty or that tag was removed,
     * and any exception is logged rather than thrown.
     */
    public static void setVideoRadius(int radiusId) {
        try {
            if (Cocos2dxStandardVideoHelper.sVideoViews != null) {
                if (Cocos2dxStandardVideoHelper.sVideoViews.size() > 0) {
                    int index = videoTag - 1;
                    Cocos2dxStandardVideoPlayer _videoView = Cocos2dxStandardVideoHelper.sVideoViews.get(index);
                    Log.i(TAG, "[setVideoRadius] sVideoViews:%s" + Cocos2dxStandardVideoHelper.sVideoViews.toString());
                    if (_videoView != null) {
                        _videoView.setOutlineProvider(new TextureVideoViewOutlineProvider((float) radiusId));
                        _videoView.setClipToOutline(true);
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "error" + e);
        }
    }

    /**
     * zIndex travels in arg2; _setIndex decides what zero and nonzero mean for each kind of render
     * view.
     */
    public static void setIndex(int index, int zIndex) {
        Log.i(TAG, String.format("[setIndex] index = %s, zIndex = %s", index, zIndex));
        Message message = new Message();
        message.what = VideoTaskSetIndex;
        message.arg1 = index;
        message.arg2 = zIndex;

        mVideoHandler.sendMessage(message);
    }

    /**
     * ignore is passed through as is; the handler disables GL surface touch handling only when it
     * equals 1.
     */
    public static void ignoreGLTouchEvent(int ignore) {
        Log.i(TAG, String.format("[ignoreGLSurfaceTouchEvent] ignore = %s", ignore));
        Message message = new Message();
        message.what = VideoTaskIgnoreGLTouchEvent;
        message.arg1 = ignore;
        mVideoHandler.sendMessage(message);
    }

    /**
     * Path and title are wrapped in a VideoCaptionConfig object carried in obj.
     */
    public static void setCaptionConfig(int id, String path, String title) {
        Message message = new Message();
        message.what = VideoCaptionConfig;
        message.arg1 = id;
        message.obj = new VideoCaptionConfig(path, title);
        mVideoHandler.sendMessage(message);
    }

    /**
     * Blocks for the player's toggle result on the handler thread; "default" comes back when the
     * tag has no player or any exception occurs.
     */
    public static String toggleCaption(int id) {
        Callable<String> task = () -> {
            Cocos2dxStandardVideoPlayer videoPlayer = sVideoViews.get(id);
            if (videoPlayer != null) {
                return videoPlayer.toggleCaption();
            }
            return "default";
        };
        try {
            return callInMainThread(task);
        } catch (Exception e) {
            Logger.error(TAG, Log.getStackTraceString(e), 2);
        }

        return "default";
    }

    /**
     * Adds the player filling the whole layout, hooks it to videoEventListener so its events reach
     * native code, then tells the activity a view was added.
     */
    private void _createVideoView(int index) {
        Cocos2dxStandardVideoPlayer videoView = new Cocos2dxStandardVideoPlayer(mActivity, index);
        sVideoViews.put(index, videoView);

        Log.i(TAG, "[_createVideoView] index:" + index);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, 0, 0);
        mLayout.addView(videoView, layoutParams);

        videoView.setVideoViewEventListener(videoEventListener);

        mActivity.afterAddVideoView();
    }

    private void _setFullScreenEnabled(int index, boolean enable) {
        Cocos2dxStandardVideoPlayer videoView = sVideoViews.get(index);
        if (videoView != null) {
            videoView.setFullScreenEnabled(enable);
        }
    }


    /**
     * Stops playback before dropping the player from both the map and the layout.
     */
    private void _removeVideoView(int index) {
        Cocos2dxStandardVideoPlayer videoView = sVideoViews.get(index);

        if (videoView != null) {
            videoView.stopPlayback();
            sVideoViews.remove(index);
            mLayout.removeView(videoView);
        }
    }

    private void _setCaptionConfig(int id, VideoCaptionConfig captionConfig) {
        Log.i(TAG, String.format("[_setCaptionConfig] index = %s, config = %s", id, captionConfig));
        Cocos2dxStandardVideoPlayer videoView = sVideoViews.get(id);
        if (videoView != null) {
            videoView.setCaptionConfig(captionConfig);
        }
    }

    private void _setVideoURL(int index, int videoSource, String videoUrl) {
        Log.i(TAG, String.format("[_setVideoURL] index = %s, videoSource = %s, videoUrl = %s", index, videoSource, videoUrl));
        Cocos2dxStandardVideoPlayer videoView = sVideoViews.get(index);

        if (videoView != null) {
            // 0 loads videoUrl as a file name and 1 as a URL; any other source leaves the player
            // unchanged.
            switch (videoSource) {
                case 0:
                    videoView.setVideoFileName(videoUrl);
                    break;
                case 1:
                    videoView.setVideoURL(videoUrl);
                default:
                    break;
            }

        }
    }

    /**
     * Showing calls fixSize before making the view visible; hiding uses INVISIBLE, which keeps the
     * view's layout space, unlike GONE.
     */
    private void _setVideoVisible(int index, boolean visible) {
        Log.i(TAG, String.format("[_setVideoVisible] index: %s, visible: %s", index, visible));

        Cocos2dxStandardVideoPlayer videoView = sVideoViews.get(index);

        if (videoView != null) {
            if (visible) {
                videoView.fixSize();
                videoView.setVisibility(View.VISIBLE);
            } else {
                videoView.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void _setVolume(int index, float volume) {
        Cocos2dxStandardVideoPlayer videoView = sVideoViews.get(index);

        if (videoView != null) {
            videoView.setVolume(volume);
        }
    }

    /**
     * Clipping needs both the outline provider built from radius and setClipToOutline enabled.
     */
    private void _setRoundCorner(int index, int radius) {
        Cocos2dxStandardVideoPlayer _videoView = sVideoViews.get(index);

        if (_videoView != null) {
            _videoView.setOutlineProvider(new TextureVideoViewOutlineProvider((float) radius));
            _videoView.setClipToOutline(true);
        }
    }

    /**
     * Forwards left, top and the maximum size unpacked from the Rect.
     */
    private void _setVideoRect(int index, int left, int top, int maxWidth, int maxHeight) {
        Cocos2dxStandardVideoPlayer videoView = sVideoViews.get(index);

        if (videoView != null) {
            videoView.setVideoRect(left, top, maxWidth, maxHeight);
        }
    }

    private void _setVideoKeepRatio(int index, boolean enable) {
        Cocos2dxStandardVideoPlayer videoView = sVideoViews.get(index);

        if (videoView != null) {
            videoView.setKeepRatio(enable);
        }
    }

    private void _startVideo(int index) {
        Cocos2dxStandardVideoPlayer videoView = sVideoViews.get(index);
        // Logs the looked-up player, which prints null when the tag is unknown.
        Log.i(TAG, "[_startVideo] videoView:" + videoView);
        if (videoView != null) {
            videoView.start();
        }
    }

    private void _pauseVideo(int index) {
        Cocos2dxStandardVideoPlayer videoView = sVideoViews.get(index);

        if (videoView != null) {
            videoView.pause();
        }

    }

    public void customResumeVideo() {
        try {
            if (sVideoViews != null) {
                if (sVideoViews.size() > 0) {
                    final Cocos2dxStandardVideoPlayer videoPlayer = sVideoViews.get(sVideoViews.size() - 1);
                }
            }
        } catch (Exception e) {
            android.util.Log.e(TAG, e.toString());
        }
    }

    /**
     * Logs instead of throwing; only one player is paused, and all others keep playing.
     */
    public void customPauseVideo() {
        try {
            if (sVideoViews != null) {
                if (sVideoViews.size() > 0) {
                    // Takes the value at the last position. Keys are tags kept in ascending
                    // order, so this is the newest player.
                    final Cocos2dxStandardVideoPlayer videoPlayer = sVideoViews.valueAt(sVideoViews.size() - 1);
                    if (videoPlayer != null) {
                        videoPlayer.pause();
                    }
                }
            }
        } catch (Exception e) {
            android.util.Log.e(TAG, e.toString());
        }
    }

    /**
     * Reached through the KeyEventBack message. It walks every player in ascending tag order via
     * keyAt, turns fullscreen off and posts a KeyEventBack event for that tag to the GL thread so
     * native code sees the back press.
     */
    private void onBackKeyEvent() {
        int size = sVideoViews.size();
        for (int i = 0; i < size; i++) {
            int index = sVideoViews.keyAt(i);
            Cocos2dxStandardVideoPlayer videoPlayer = sVideoViews.get(index);
            if (videoPlayer != null) {
                videoPlayer.setFullScreenEnabled(false);
                mActivity.runOnGLThread(new VideoEventRunnable(index, Cocos2dxStandardVideoHelper.KeyEventBack));
            }
        }
    }

    /**
     * Wraps the task in a FutureTask, posts it to sHandler and blocks in get until it has run; an
     * exception thrown by the task comes back wrapped in ExecutionException.
     */
    public static <T> T callInMainThread(Callable<T> task) throws ExecutionException, InterruptedException {
        FutureTask<T> futureTask = new FutureTask<>(task);
        sHandler.post(futureTask);
        return futureTask.get();
    }

    /**
     * Implemented in native code; receives the player tag and event code on the GL thread.
     */
    public static native void nativeExecuteVideoCallback(final int index, final int event);


    /**
     * Holds the helper only weakly, so the handler does not keep it reachable by itself.
     */
    public static class VideoHandler extends Handler {
        public WeakReference<Cocos2dxStandardVideoHelper> mReference;

        public VideoHandler(Cocos2dxStandardVideoHelper helper) {
            // super() binds this handler to the current thread's looper, which is the helper
            // constructor's thread.
            super();

            this.mReference = new WeakReference(helper);
        }

        @Override
        public void handleMessage(Message msg) {
            Cocos2dxStandardVideoHelper video = this.mReference.get();

            int what = msg.what;
            switch (what) {
                case VideoTaskCreate:
                    video._createVideoView(msg.arg1);
                    break;
                case VideoTaskRemove:
                    video._removeVideoView(msg.arg1);
                    break;
                case VideoTaskSetSource:
                    video._setVideoURL(msg.arg1, msg.arg2, (String) msg.obj);
                    break;
                case VideoTaskSetRect:
                    Rect rect = (Rect) msg.obj;
                    video._setVideoRect(msg.arg1, rect.left, rect.top, rect.right, rect.bottom);
                    break;
                case VideoTaskStart:
                    video._startVideo(msg.arg1);
                    break;
                case VideoTaskPause:
                    video._pauseVideo(msg.arg1);
                    break;
                case VideoTaskStop:
                    video._stopVideo(msg.arg1);
                    break;
                case VideoTaskSeek:
                    video._seekVideoTo(msg.arg1, msg.arg2);
                    break;
                case VideoTaskSetVisible:
                    // Flags are decoded as arg2 == 1; any other value counts as false.
                    if (msg.arg2 == 1) {
                        video._setVideoVisible(msg.arg1, true);
                    } else {
                        video._setVideoVisible(msg.arg1, false);
                    }
                    break;
                case VideoTaskKeepRatio:
                    if (msg.arg2 == 1) {
                        video._setVideoKeepRatio(msg.arg1, true);
                    } else {
                        video._setVideoKeepRatio(msg.arg1, false);
                    }
                    break;
                case VideoTaskFullScreen:
                    if (msg.arg2 == 1) {
                        video._setFullScreenEnabled(msg.arg1, true);
                    } else {
                        video._setFullScreenEnabled(msg.arg1, false);
                    }
                    break;
                case VideoTaskSetVolume:
                    // Reverses the tenths packing, so 7 becomes 0.7.
                    float volume = (float) msg.arg2 / 10;
                    video._setVolume(msg.arg1, volume);
                    break;
                case Cocos2dxStandardVideoHelper.VideoTaskSetRoundCorner:
                    video._setRoundCorner(msg.arg1, msg.arg2);
                    break;
                // Back key handling shares this switch and runs onBackKeyEvent when a message with
                // what KeyEventBack arrives.
                case KeyEventBack:
                    video.onBackKeyEvent();
                    break;
                case VideoTaskSetIndex:
                    video._setIndex(msg.arg1, msg.arg2);
                    break;
                case VideoTaskIgnoreGLTouchEvent:
                    video._ignoreGLTouchEvent(msg.arg1);
                    break;
                case VideoCaptionConfig:
                    video._setCaptionConfig(msg.arg1, (VideoCaptionConfig) msg.obj);
                    break;
            }
            // The base handleMessage runs after every task, known or not.
            super.handleMessage(msg);
        }
    }

    /**
     * Lies outside the task codes 0 to 17, so it shares the switch without clashing, and it is
     * also sent to native code as an event value.
     */
    public static final int KeyEventBack = 1000;

    /**
     * msec arrives unchanged from seekVideoTo's arg2.
     */
    private void _seekVideoTo(int index, int msec) {
        Cocos2dxStandardVideoPlayer videoView = sVideoViews.get(index);

        if (videoView != null) {
            videoView.seekTo(msec);
        }
    }

    private void _stopVideo(int index) {
        Cocos2dxStandardVideoPlayer videoView = sVideoViews.get(index);

        if (videoView != null) {
            videoView.stop();
        }
    }

    /**
     * zIndex arrives from the int arg2 widened to float. A SurfaceView render view goes on top
     * when it is nonzero, a GSYTextureView takes it as its Z value, and for any other render view
     * zero raises the GL surface view while nonzero raises the player.
     */
    private void _setIndex(int index, float zIndex) {
        Log.i(TAG, String.format("[_setIndex] index = %s, zIndex = %s", index, zIndex));
        Cocos2dxStandardVideoPlayer videoView = sVideoViews.get(index);
        if (videoView != null) {
            View renderView = videoView.getRenderView();
            if (renderView instanceof SurfaceView) {
                ((SurfaceView) renderView).setZOrderOnTop((zIndex != 0));
            } else if (renderView instanceof GSYTextureView) {
                ((GSYTextureView) renderView).setZ(zIndex);
            } else if (zIndex == 0) {
                mActivity.getGLSurfaceView().bringToFront();
            } else {
                videoView.bringToFront();
            }
        }
    }

    /**
     * 1 stops the GL surface view from handling touches; any other value lets it handle them.
     */
    private void _ignoreGLTouchEvent(int ignore) {
        mActivity.getGLSurfaceView().notHandleTouchEvent(ignore == 1);
    }

    /**
     * Player events are relayed to the GL thread, where VideoEventRunnable hands the tag and event
     * to native code.
     */
    public OnVideoEventListener videoEventListener = new OnVideoEventListener() {
        @Override
        public void onVideoEvent(int index, int event) {
            mActivity.runOnGLThread(new VideoEventRunnable(index, event));
        }
    };

    /**
     * Captures the tag and event when it is created, so the GL thread sees the values from the
     * moment the event fired.
     */
    public class VideoEventRunnable implements Runnable {
        private int mVideoTag;
        private int mVideoEvent;


        public VideoEventRunnable(int videoTag, int event) {
            mVideoTag = videoTag;
            mVideoEvent = event;
        }

        @Override
        public void run() {
            Cocos2dxStandardVideoHelper.nativeExecuteVideoCallback(mVideoTag, mVideoEvent);
        }
    }
}
