// Stand-in for the video-player library's player with controls (GSYVideoPlayer, forked into
// this package), which no registry serves: finds the control views of the layout, shows the
// loading and error states, and takes the builder's options. Its captions view (id caption) is
// fed the ASS path and follows this player's position; it shows the caption style the screen
// asks for, else the richest one the file has.
package com.bravomex.android.video.player.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravomex.android.video.caption.CaptionStyle;
import com.bravomex.android.video.caption.widget.VideoCaptionsView;
import com.bravomex.android.video.player.R;
import com.bravomex.android.video.player.listener.VideoAllCallBack;

import media.subtitle.SubtitleStatus;

public abstract class GSYVideoPlayer extends GSYVideoView {
    protected View mLoadingProgressBar;
    protected View mErrorContainer;
    protected View mThumbImageView;
    protected ViewGroup mThumbImageViewLayout;
    protected ViewGroup mTopContainer;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected ImageView mErrorBackButton;
    protected TextView mTitleTextView;
    protected VideoCaptionsView mCaptionsView;
    protected int mCaptionStyle = -1;

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        mLoadingProgressBar = findViewById(R.id.loading);
        mErrorContainer = findViewById(R.id.error_container);
        mThumbImageViewLayout = findViewById(R.id.thumb);
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setOnClickListener(v -> playVideoAfterCover());
        }
        mTopContainer = findViewById(R.id.layout_top);
        mBackButton = findViewById(R.id.back);
        mFullscreenButton = findViewById(R.id.fullscreen);
        mErrorBackButton = findViewById(R.id.back_error);
        mTitleTextView = findViewById(R.id.title);
        View caption = findViewById(R.id.caption);
        if (caption instanceof VideoCaptionsView) {
            mCaptionsView = (VideoCaptionsView) caption;
            mCaptionsView.setCallBack(newCaptionStatus());
            mCaptionsView.engView.setPlayer(this);
            mCaptionsView.chineseView.setPlayer(this);
            mCaptionsView.setOnCaptionStyleChangeListener(shown -> showCaptionStyle());
        }
        changeUiToNormal();
    }

    /** Takes what GSYVideoOptionBuilder.build collected. */
    public void applyOptions(String url, boolean cache, String title, String subTitle, String captionPath,
                             long seekOnStart, float speed, VideoAllCallBack callBack) {
        setUp(url, cache, title);
        mSubTitle = subTitle;
        mCaptionPath = captionPath;
        mSeekOnStart = seekOnStart;
        mSpeed = speed;
        setVideoAllCallBack(callBack);
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        if (mCaptionsView != null && captionPath != null && !captionPath.isEmpty()) {
            mCaptionsView.setRemoteAssPath(captionPath);
        }
    }

    /** The caption style to show (0 none, 1 English, 2 both); -1 shows the richest the file has. */
    public void setCaptionStyle(int captionStyle) {
        mCaptionStyle = captionStyle;
        showCaptionStyle();
    }

    /** The caption state by name: a CaptionStyle name, else ("default") the richest the file has. */
    public void setCaptionStyle(String state) {
        int style = -1;
        for (CaptionStyle captionStyle : CaptionStyle.values()) {
            if (captionStyle.name().equalsIgnoreCase(state)) {
                style = captionStyle.getStyle();
            }
        }
        setCaptionStyle(style);
    }

    /** Shows the next caption style the file has (after the richest, none) and returns its name. */
    public String switchCaption() {
        int shown = mCaptionsView != null ? mCaptionsView.currentCaptionStyle : 0;
        int top = mCaptionsView != null ? mCaptionsView.getTopCaptionStyle() : 0;
        setCaptionStyle(shown >= top ? 0 : shown + 1);
        return CaptionStyle.values()[mCaptionStyle].name();
    }

    protected void showCaptionStyle() {
        if (mCaptionsView != null) {
            mCaptionsView.currentCaptionStyle = mCaptionStyle >= 0
                    ? Math.min(mCaptionStyle, mCaptionsView.getTopCaptionStyle()) : mCaptionsView.getTopCaptionStyle();
            mCaptionsView.showCaptionView();
        }
    }

    /** Made in init, which runs before this class's field initialisers. */
    protected SubtitleStatus newCaptionStatus() {
        return new SubtitleStatus() {
        @Override
        public boolean isEnabled() {
            return mCaptionPath != null && mCaptionStyle != 0;
        }

        @Override
        public boolean isVisible() {
            return mCaptionsView != null && mCaptionsView.getVisibility() == VISIBLE;
        }
        };
    }

    public void setThumbImageView(View view) {
        mThumbImageView = view;
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.removeAllViews();
            if (view != null) {
                mThumbImageViewLayout.addView(view);
            }
        }
    }

    /** What a tap on the cover does. */
    public void playVideoAfterCover() {
        startPlayLogic();
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public ImageView getErrorBackButton() {
        return mErrorBackButton;
    }

    public ViewGroup getTopContainer() {
        return mTopContainer;
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public void changeUiToNormal() {
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mErrorContainer, GONE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
    }

    @Override
    public void changeUiToPreparingShow() {
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mErrorContainer, GONE);
    }

    @Override
    public void changeUiToPlayingShow() {
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mErrorContainer, GONE);
        setViewShowState(mThumbImageViewLayout, INVISIBLE);
    }

    @Override
    public void changeUiToPlayingBufferingShow() {
        setViewShowState(mLoadingProgressBar, VISIBLE);
    }

    @Override
    public void changeUiToPauseShow() {
        setViewShowState(mLoadingProgressBar, INVISIBLE);
    }

    @Override
    public void changeUiToCompleteShow() {
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mThumbImageViewLayout, VISIBLE);
    }

    @Override
    public void changeUiToError() {
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mErrorContainer, VISIBLE);
    }

    public void hideAllWidget() {
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mErrorContainer, GONE);
    }

    public void onClickUiToggle() {
        // Toggles only the top bar, whatever the play state; GSYVideoPlayer's version picks a show
        // or clear layout for the current state, which also covers the bottom bar and the start
        // button.
        setViewShowState(mTopContainer, mTopContainer != null && mTopContainer.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
    }

    /** Shows the download speed while loading. */
    public void setNetSpeedText(long speed) {
    }

    public void showWifiDialog() {
        // Starts play at once, where StandardGSYVideoPlayer first shows a dialog asking whether to
        // play without Wi-Fi.
        startPlayLogic();
    }

    /**
     * The brightness, volume and seek-progress dialogs show nothing, where StandardGSYVideoPlayer
     * shows a dialog for each during a touch gesture.
     */
    public void showBrightnessDialog(float percent) {
    }

    public void dismissBrightnessDialog() {
    }

    public void showVolumeDialog(float deltaY, int volumePercent) {
    }

    public void dismissVolumeDialog() {
    }

    public void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
    }

    public void dismissProgressDialog() {
    }
}
