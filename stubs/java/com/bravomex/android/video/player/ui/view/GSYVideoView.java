// Stand-in for the video-player library's base player view (GSYVideoPlayer, forked into this
// package), which no registry serves: the play state machine over the shared manager, and the
// callbacks to the screen. Position is reported to the subtitle code as SubtitlePlayer.
package com.bravomex.android.video.player.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bravomex.android.video.player.R;
import com.bravomex.android.video.player.VideoManager;
import com.bravomex.android.video.player.listener.VideoAllCallBack;
import com.bravomex.android.video.player.manager.base.VideoManagerBridge;
import com.bravomex.android.video.player.render.view.GSYTextureView;

import media.subtitle.SubtitlePlayer;

public abstract class GSYVideoView extends FrameLayout implements VideoManagerBridge.Listener, SubtitlePlayer {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mOriginUrl;
    protected String mUrl;
    protected String mTitle;
    protected String mSubTitle;
    protected String mCaptionPath;
    protected boolean mCache;
    protected long mSeekOnStart;
    protected float mSpeed = 1f;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mLockCurScreen;
    protected boolean mLoadingSwitch;
    protected boolean mStartAfterPrepared = true;
    protected ViewGroup mTextureViewContainer;
    protected GSYTextureView mTextureView;
    protected VideoAllCallBack mVideoAllCallBack;

    public GSYVideoView(Context context) {
        this(context, null);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GSYVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public abstract int getLayoutId();

    public abstract void startPlayLogic();

    public void init(Context context) {
        inflate(context, getLayoutId(), this);
        mTextureViewContainer = findViewById(R.id.surface_container);
    }

    /** The surface the video goes to, put in the layout's surface container when a source is prepared. */
    public View getRenderView() {
        return mTextureView;
    }

    public VideoManagerBridge getGSYVideoManager() {
        return VideoManager.instance();
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mOriginUrl = url;
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        mCurrentState = CURRENT_STATE_NORMAL;
        return true;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setStartAfterPrepared(boolean startAfterPrepared) {
        mStartAfterPrepared = startAfterPrepared;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    protected void prepareVideo() {
        VideoManagerBridge manager = getGSYVideoManager();
        manager.releaseMediaPlayer();
        manager.setListener(this);
        mCurrentState = CURRENT_STATE_PREPAREING;
        if (mTextureView == null && mTextureViewContainer != null) {
            mTextureView = new GSYTextureView(getContext());
            mTextureViewContainer.addView(mTextureView);
        }
        changeUiToPreparingShow();
        manager.prepare(mUrl, null, false, mSpeed, mCache, null);
    }

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        if (mStartAfterPrepared) {
            getGSYVideoManager().start();
        }
        if (mSeekOnStart > 0) {
            getGSYVideoManager().seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        mCurrentState = CURRENT_STATE_PLAYING;
        changeUiToPlayingShow();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
            mVideoAllCallBack.onStartPlaying(mOriginUrl, mTitle, this);
        }
    }

    @Override
    public void onAutoCompletion() {
        mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
        changeUiToCompleteShow();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
    }

    @Override
    public void onError(int what, int extra) {
        mCurrentState = CURRENT_STATE_ERROR;
        changeUiToError();
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
        }
    }

    public void onVideoPause() {
        // A pause while preparing is dropped, so onPrepared still starts play; GSYVideoView
        // records it and holds play until resume.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            getGSYVideoManager().pause();
            mCurrentState = CURRENT_STATE_PAUSE;
            changeUiToPauseShow();
        }
    }

    public void onVideoResume(boolean seek) {
        // seek is ignored and play goes on from the paused clock position, whereas GSYVideoView
        // seeks back to the position it saved at pause when seek is true.
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            getGSYVideoManager().start();
            mCurrentState = CURRENT_STATE_PLAYING;
            changeUiToPlayingShow();
        }
    }

    public void seekTo(long position) {
        // onSeekComplete is sent at once, before the seek is done, where GSYVideoView sends it
        // when the decoder reports the seek finished.
        getGSYVideoManager().seekTo(position);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onSeekComplete(mOriginUrl, mTitle, this);
        }
    }

    @Override
    public boolean isPlaying() {
        return mCurrentState == CURRENT_STATE_PLAYING;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    @Override
    public long getVideoCurrentPosition() {
        return mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE
                ? getGSYVideoManager().getCurrentPosition() : 0;
    }

    public long getDuration() {
        return getGSYVideoManager().getDuration();
    }

    /** Stops and lets go of the media; a screen calls it when it closes. */
    public void release() {
        boolean wasPlaying = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE;
        getGSYVideoManager().releaseMediaPlayer();
        mCurrentState = CURRENT_STATE_NORMAL;
        if (wasPlaying && mVideoAllCallBack != null) {
            mVideoAllCallBack.onComplete(mOriginUrl, mTitle, this);
        }
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void setIfCurrentIsFullscreen(boolean fullscreen) {
        mIfCurrentIsFullscreen = fullscreen;
    }

    public String getCaptionPath() {
        return mCaptionPath;
    }

    protected void changeUiToNormal() {
    }

    protected void changeUiToPreparingShow() {
    }

    protected void changeUiToPlayingShow() {
    }

    protected void changeUiToPlayingBufferingShow() {
    }

    protected void changeUiToPauseShow() {
    }

    protected void changeUiToCompleteShow() {
    }

    protected void changeUiToError() {
    }
}
