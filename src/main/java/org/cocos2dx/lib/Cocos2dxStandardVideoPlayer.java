/*
 * Places a video player view over a Cocos2d-x activity at a pixel rect and reports playback
 * changes to one listener as integer event codes tagged with this view's id. A source set through
 * setVideoFileName or setVideoURL reaches openVideo, which applies the builder's options to this
 * view and starts playback. The player's prepared, completion, error and seek callbacks then
 * become sendEvent calls. Layout runs through fixSize, which combines the requested rect, the
 * full-screen and keep-ratio flags and the video's own size, so aspect is only kept once
 * onPrepared has stored that size.
 */
package org.cocos2dx.lib;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.bravomex.android.video.player.VideoManager;
import com.bravomex.android.video.player.builder.GSYVideoOptionBuilder;
import com.bravomex.android.video.player.listener.VideoAllCallBack;
import com.bravomex.android.video.player.ui.CocosGSYVideoPlayer;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.log.Logger;
import media.player.control.IPlayerManager;
import media.player.source.VideoOptionModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class Cocos2dxStandardVideoPlayer extends CocosGSYVideoPlayer implements VideoAllCallBack {

    /**
     * Prefix marking a path as an asset; it is stripped before the path is tested for a leading
     * slash.
     */
    private static final String AssetResourceRoot = "@assets/";

    private static final String TAG = "Cocos2dxStandardVideo";

    /**
     * Codes sent with mViewTag through sendEvent; the listener receives only these numbers, so
     * renumbering changes what it sees.
     */
    private static final int EVENT_PLAYING = 0;
    private static final int EVENT_PAUSED = 1;
    private static final int EVENT_STOPPED = 2;
    private static final int EVENT_COMPLETED = 3;
    private static final int EVENT_META_LOADED = 4;
    private static final int EVENT_CLICKED = 5;
    private static final int EVENT_READY_TO_PLAY = 6;
    private static final int EVENT_ERROR = 7;
    private static final int EVENT_SEEK_COMPLETE = 8;

    /**
     * Returned by toggleCaption when no caption path is set.
     */
    public static final String DEFAULT_CAPTION_STATE = "default";

    /**
     * Set in the constructor and used for resources, the error dialog, the music broadcast and the
     * GL surface size in full screen.
     */
    public Cocos2dxActivity mCocos2dxActivity = null;

    // The rect (pixel) requested through setVideoRect.
    public int mViewLeft = 0;
    public int mViewTop = 0;
    public int mViewWidth = 0;
    public int mViewHeight = 0;

    // The rect (pixel) actually used by the video view.
    public int mVisibleLeft = 0;
    public int mVisibleTop = 0;
    public int mVisibleWidth = 0;
    public int mVisibleHeight = 0;

    // Record the full screen state.
    public boolean mFullScreenEnabled = false;
    public int mFullScreenWidth = 0;
    public int mFullScreenHeight = 0;

    /**
     * Null until onPrepared fetches it, so setVolume has no effect before the video is prepared.
     */
    private IPlayerManager mMediaPlayer = null;
    private Uri mVideoUri;
    private OnVideoEventListener mOnVideoEventListener;
    /**
     * Holds "unchecked", "existed" or "not existed"; it only feeds the error log and is set only
     * for absolute file paths.
     */
    private String mIsResourceExisted = "unchecked";
    private int mVideoWidth = 0;
    private int mVideoHeight = 0;
    /**
     * Chooses which field openVideo checks for null: mVideoFilePath for asset paths, mVideoUri
     * otherwise.
     */
    private boolean mIsAssetRouse = false;
    private String mVideoFilePath = null;
    private int mViewTag = 0;
    private boolean mKeepRatio = false;
    /**
     * Lets onPrepared send the meta-loaded and ready-to-play events at most once while this flag
     * stays true.
     */
    private boolean mMetaUpdated = false;

    /**
     * Collects player options; openVideo applies them to this view through build(this).
     */
    private GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder();

    /**
     * This callback and the empty ones below take no action; onPrepared, onAutoComplete,
     * onPlayError and onSeekComplete carry the behaviour.
     */
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onStartPlaying(String s, Object... objects) {

    }

    @Override
    public void onComplete(String s, Object... objects) {

    }

    public void onClickBlank(String s, Object... objects) {

    }

    public void onClickBlankFullscreen(String s, Object... objects) {

    }

    public void onClickResumeFullscreen(String s, Object... objects) {

    }

    public void onClickSeekbarFullscreen(String s, Object... objects) {

    }

    public void onClickStopFullscreen(String s, Object... objects) {

    }

    public void onClickResume(String s, Object... objects) {

    }

    public void onClickSeekbar(String s, Object... objects) {

    }

    public void onQuitSmallWidget(String s, Object... objects) {

    }

    public void onEnterSmallWidget(String s, Object... objects) {

    }

    public void onTouchScreenSeekVolume(String s, Object... objects) {

    }

    public void onTouchScreenSeekPosition(String s, Object... objects) {

    }

    public void onTouchScreenSeekLight(String s, Object... objects) {

    }

    @Override
    public void onPlayError(String s, Object... objects) {
        String message = String.format("Unable to play video[%s], file[%s], error[%s]", mVideoUri, mIsResourceExisted, Arrays.toString(objects));
        // The exception is never thrown; it only turns the message into a stack-trace string for
        // the log.
        Logger.error(TAG, Log.getStackTraceString(new RuntimeException(message)), 2);

        // Notify the listener of the error.
        sendEvent(EVENT_ERROR);

        // Takes the framework error code from the second extra argument; with fewer than two
        // arguments it stays 0 and the generic message is shown.
        int framework_err = 0;
        if (objects.length >= 2) {
            framework_err = (int)objects[1];
        }

        // The dialog is only shown while the view is attached to a window; the error event above
        // is sent either way.
        if (getWindowToken() != null) {
            Resources resources = mCocos2dxActivity.getResources();
            int messageId;
            // Message ids are looked up by name among the platform's own "android" string
            // resources.
            if (framework_err == MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK) {
                messageId = resources.getIdentifier("VideoView_error_text_invalid_progressive_playback", "string", "android");
            } else {
                messageId = resources.getIdentifier("VideoView_error_text_unknown", "string", "android");
            }

            // The dialog cannot be cancelled, so its confirm button is the only way to dismiss it.
            new AlertDialog.Builder(mCocos2dxActivity)
                    .setTitle(resources.getString(resources.getIdentifier("VideoView_error_title", "string", "android")))
                    .setMessage(messageId)
                    .setPositiveButton(resources.getString(resources.getIdentifier("VideoView_error_button", "string", "android")),
                            (dialog, which) -> onErrorDialogConfirm(dialog, which))
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * Sends the completed event after the error event, then reports the button press to the
     * analytics helper.
     */
    @SensorsDataInstrumented
    private void onErrorDialogConfirm(DialogInterface dialog, int which) {
        sendEvent(EVENT_COMPLETED);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    public void onClickStartIcon(String s, Object... objects) {

    }

    public void onClickStartError(String s, Object... objects) {

    }

    public void onClickStop(String s, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String s, Object... objects) {

    }

    @Override
    public void onPrepared(String s, Object... objects) {
        Log.d(TAG, "onPrepared");
        // The player is fetched here because a prepared video guarantees the manager has one.
        mMediaPlayer = getGSYVideoManager().getPlayer();
        // The video's own size lets fixSize keep its aspect ratio when keep-ratio is on.
        mVideoWidth = mMediaPlayer.getVideoWidth();
        mVideoHeight = mMediaPlayer.getVideoHeight();
        // Re-runs layout now that the video size is known, so keep-ratio can take effect.
        fixSize();
        if (!mMetaUpdated) {
            sendEvent(EVENT_META_LOADED);
            sendEvent(EVENT_READY_TO_PLAY);
            mMetaUpdated = true;
        }
    }

    @Override
    public void onAutoComplete(String s, Object... objects) {
        sendEvent(EVENT_COMPLETED);
    }

    /**
     * The tag identifies this view in every event; options are prepared here, but nothing plays
     * until a source is set.
     */
    public Cocos2dxStandardVideoPlayer(Cocos2dxActivity cocos2dxActivity, int videoTag) {
        super(cocos2dxActivity);

        mViewTag = videoTag;
        mCocos2dxActivity = cocos2dxActivity;
        initVideoView();
        Log.i(TAG, "[Cocos2dxStandardVideoPlayer] videoTag:" + videoTag);
    }

    private void initVideoView() {
        mVideoWidth = 0;
        mVideoHeight = 0;
        // Asks the player to seek accurately; the list is handed to the shared manager below.
        VideoOptionModel codec = new VideoOptionModel(4, "enable-accurate-seek", 1);
        List<VideoOptionModel> optionModelList = new ArrayList();
        optionModelList.add(codec);
        // The option list is set on the shared VideoManager instance, not on this player
        // alone.
        VideoManager.instance().setOptionModelList(optionModelList);
        setIfCurrentIsFullscreen(true);
        builder.setTouchWidgetEnabled(true);
        builder.setRotateViewAuto(false);
        builder.setLockLand(false);
        builder.setShowFullAnimation(false);
        builder.setNeedShowWifiTip(false);
        builder.setNeedLockFull(true);

        // Registering this object routes player events to the overrides above, and
        // start-after-prepared begins playback without a start call.
        builder.setVideoAllCallBack(this);
        builder.setStartAfterPrepared(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setVideoViewEventListener(OnVideoEventListener OnVideoEventListener) {
        mOnVideoEventListener = OnVideoEventListener;
    }

    public void setVideoRect(int left, int top, int width, int height) {
        // An unchanged rect returns early, skipping layout work.
        if (mViewLeft == left && mViewTop == top && mViewWidth == width && mViewHeight == height) {
            return;
        }

        mViewLeft = left;
        mViewTop = top;
        mViewWidth = width;
        mViewHeight = height;
        // Lays out with the given rect directly, even while full screen is enabled.
        fixSize(left, top, width, height);
    }

    public void setFullScreenEnabled(boolean enabled) {
        if (mFullScreenEnabled != enabled) {
            mFullScreenEnabled = enabled;
            fixSize();
        }
    }

    public void setKeepRatio(boolean enabled) {
        mKeepRatio = enabled;
        fixSize();
    }

    public void setVideoFileName(String path) {
        // For example "@assets/res/intro.mp4" becomes "res/intro.mp4", which has no leading slash
        // and is treated as an asset.
        if (path.startsWith(AssetResourceRoot)) {
            // The video is under assets.
            path = path.substring(AssetResourceRoot.length());
        }
        if (path.startsWith("/")) {
            mIsAssetRouse = false;
            mIsResourceExisted = Utils.isFileExist(path) ? "existed" : "not existed";
            // Absolute paths become file URIs through File.toURI.
            setVideoURI(Uri.parse(new File(path).toURI().toString()), null);
        } else {
            mVideoFilePath = path;
            mIsAssetRouse = true;
            // Relative paths are parsed unchanged as the URI.
            setVideoURI(Uri.parse(path), null);
        }
    }

    public void setVideoURL(String url) {
        mIsAssetRouse = false;
        setVideoURI(Uri.parse(url), null);
    }

    /**
     * Sets video path.
     *
     * @param uri     the path of the video.
     * @param headers not used.
     */
    private void setVideoURI(Uri uri, Map<String, String> headers) {
        // Clearing the video size makes fixSize use the rect as given until the new video is
        // prepared.
        mVideoUri = uri;
        mVideoWidth = 0;
        mVideoHeight = 0;
        openVideo();
    }

    /**
     * Returns silently when no source is set; otherwise it asks background music to pause, builds
     * the player and starts it.
     */
    private void openVideo() {
        if (mIsAssetRouse) {
            if (mVideoFilePath == null) {
                return;
            }
        } else {
            if (mVideoUri == null) {
                return;
            }
        }

        pausePlaybackService();

        try {
            builder.setUrl(mVideoUri.toString());
            builder.build(this);
            startPlayLogic();
            Log.i(TAG, "[openVideo] videoTag:" + mViewTag);
        } catch (Exception ex) {
            // Failures are only logged; no error event reaches the listener.
            Log.e(TAG, "Unable to open content: " + mVideoUri, ex);
        }
    }

    public void stopPlayback() {
        // Releases the player through the base class, unlike stop, which only pauses.
        release();
    }

    public void start() {
        Logger.infoWithLevel(TAG,"start " + mCurrentState, 2);
        // State and the playing event are set even when there is no manager.
        if (getGSYVideoManager() != null) {
            getGSYVideoManager().start();
        }
        // playing state
        mCurrentState = 2;
        sendEvent(EVENT_PLAYING);
    }

    public void pause() {
        Logger.infoWithLevel(TAG,"pause " + mCurrentState, 2);
        if (getGSYVideoManager() != null) {
            getGSYVideoManager().pause();
        }
        // paused state
        mCurrentState = 5;
        sendEvent(EVENT_PAUSED);
    }

    public void stop() {
        // Pauses through the base class, then reports stopped; the player is not released.
        onVideoPause();
        sendEvent(EVENT_STOPPED);
    }

    public void seekTo(int msec) {
        Logger.infoWithLevel(TAG,"seekTo " + msec, 2);
        super.seekTo(msec);
    }

    public void setVolume(float volume) {
        if (mMediaPlayer != null) {
            // The same volume is applied to the left and right channels.
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    public void setCaptionConfig(VideoCaptionConfig config) {
        builder.setAssPath(config.assPath);
        builder.setCaptionStyle(config.captionStyle);
    }

    public String toggleCaption() {
        // mCaptionPath comes from the base class; switchCaption's result is passed back as the
        // caption state.
        if (mCaptionPath != null) {
            return switchCaption();
        }

        return DEFAULT_CAPTION_STATE;
    }

    private void showFirstFrame() {
        // Seeking to 1 ms shows a frame near the start.
        seekTo(1);
    }

    private void sendEvent(int what) {
        if (mOnVideoEventListener != null) {
            mOnVideoEventListener.onVideoEvent(mViewTag, what);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Whatever the parent's spec, the measured size is replaced by the visible size that
        // fixSize computed.
        setMeasuredDimension(mVisibleWidth, mVisibleHeight);
    }

    /**
     * For example a desired 500 under AT_MOST 300 gives 300, under EXACTLY 300 gives 300, and
     * under UNSPECIFIED gives 500.
     */
    public int resolveAdjustedSize(int desiredSize, int measureSpec) {
        int result = desiredSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                /* Parent says we can be as big as we want. Just don't be larger
                 * than max size imposed on ourselves.
                 */
                result = desiredSize;
                break;

            case MeasureSpec.AT_MOST:
                /* Parent says we can be as big as we want, up to specSize.
                 * Don't be larger than specSize, and don't be larger than
                 * the max size imposed on ourselves.
                 */
                result = Math.min(desiredSize, specSize);
                break;

            case MeasureSpec.EXACTLY:
                // No choice. Do what we are told.
                result = specSize;
                break;
        }

        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        // The mask drops the pointer-index bits so multi-touch actions compare correctly.
        final int actionCode = action & MotionEvent.ACTION_MASK;
        if (actionCode == MotionEvent.ACTION_UP) {
            sendEvent(EVENT_CLICKED);
        }

        // Every touch is consumed, so only a finger lift produces the clicked event.
        return true;
    }

    @Override
    public void onSeekComplete(String s, Object... objects) {
        sendEvent(EVENT_SEEK_COMPLETE);
    }

    /**
     * Full screen uses the GL surface's current size from origin 0,0; otherwise the rect last
     * stored by setVideoRect.
     */
    public void fixSize() {
        if (mFullScreenEnabled) {
            mFullScreenWidth = mCocos2dxActivity.getGLSurfaceView().getWidth();
            mFullScreenHeight = mCocos2dxActivity.getGLSurfaceView().getHeight();
            fixSize(0, 0, mFullScreenWidth, mFullScreenHeight);
        } else {
            fixSize(mViewLeft, mViewTop, mViewWidth, mViewHeight);
        }
    }

    public void fixSize(int left, int top, int width, int height) {
        Log.i(TAG, String.format("[fixSize] tag: %s, fullScreen: %s, width: %s, height: %s", mViewTag, mFullScreenEnabled, width, height));
        // Before the video size is known, the requested rect is used as given.
        if (mVideoWidth == 0 || mVideoHeight == 0) {
            mVisibleLeft = left;
            mVisibleTop = top;
            mVisibleWidth = width;
            mVisibleHeight = height;
        } else {
            // A zero-sized rect falls back to the video's own pixel size at the requested
            // position.
            if (width == 0 || height == 0) {
                mVisibleLeft = left;
                mVisibleTop = top;
                mVisibleWidth = mVideoWidth;
                mVisibleHeight = mVideoHeight;
            } else {
                if (mKeepRatio && !mFullScreenEnabled) {
                    // Cross-multiplying compares aspect ratios without division; a 1920x1080 video
                    // in an 800x600 rect gives 1,152,000 > 864,000, so width 800 and height
                    // 1080*800/1920 = 450.
                    if (mVideoWidth * height > width * mVideoHeight) {
                        mVisibleWidth = width;
                        mVisibleHeight = mVideoHeight * width / mVideoWidth;
                    } else if (mVideoWidth * height < width * mVideoHeight) {
                        mVisibleWidth = mVideoWidth * height / mVideoHeight;
                        mVisibleHeight = height;
                    }
                    // Centres the fitted video; in that example the top offset is (600-450)/2 = 75
                    // and the left offset is 0.
                    mVisibleLeft = left + (width - mVisibleWidth) / 2;
                    mVisibleTop = top + (height - mVisibleHeight) / 2;
                } else {
                    mVisibleLeft = left;
                    mVisibleTop = top;
                    mVisibleWidth = width;
                    mVisibleHeight = height;
                }
            }
        }
        Log.i(TAG, String.format("[fixSize] tag: %s, fullScreen: %s, left: %s, top: %s, width: %s, height: %s", mViewTag, mFullScreenEnabled, mVisibleLeft, mVisibleTop, mViewWidth, mViewHeight));
        // The view fills its parent; its position comes only from the margins and its size from
        // onMeasure.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
        params.leftMargin = mVisibleLeft;
        params.topMargin = mVisibleTop;
        setLayoutParams(params);
    }

    private void pausePlaybackService() {
        // Broadcasts a pause command to any music service listening for this action before a new
        // video opens.
        Intent i = new Intent("com.android.music.musicservicecommand");
        i.putExtra("command", "pause");
        mCocos2dxActivity.sendBroadcast(i);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}
