/*
 * Minimal player view built on GSYVideoPlayer. It binds the simple layout and a background image,
 * and each shown UI-state callback only toggles two views: the loading indicator and the error
 * container. Playback goes through startPlayLogic, which notifies the callback and then prepares
 * the video. The shared VideoManager singleton is configured every time it is fetched. While the
 * loading indicator is visible, net-speed updates fill in speed and slow-network hint text. UI
 * toggling, the Wi-Fi dialog and the gesture dialogs are overridden as no-ops.
 */
package com.bravomex.android.video.player.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravomex.android.video.player.R;
import com.bravomex.android.video.player.VideoManager;
import com.bravomex.android.video.player.manager.base.VideoManagerBridge;
import com.bravomex.android.video.player.ui.view.GSYVideoPlayer;
import com.bravomex.android.video.player.utils.CommonUtil;
import com.bravomex.android.video.player.utils.DebugLog;

public class SimpleGSYVideoPlayer extends GSYVideoPlayer {
    /**
     * Assigned in init from R.id.iv_bg; setBGResource dereferences it without a null check.
     */
    public ImageView backgroundImage;

    public SimpleGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public SimpleGSYVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLockCurScreen = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_simple;
    }

    @Override
    public VideoManagerBridge getGSYVideoManager() {
        // Runs on every fetch, reapplying the timeout and the application context (not the view's
        // own context) to the shared singleton before returning it.
        VideoManager.instance().setTimeOut(10000, true);
        VideoManager.instance().initContext(getContext().getApplicationContext());
        return VideoManager.instance();
    }

    @Override
    public void init(Context context) {
        super.init(context);
        backgroundImage = findViewById(R.id.iv_bg);
    }

    @Override
    public void changeUiToNormal() {
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mErrorContainer, GONE);
    }

    /// 显示正在缓冲 UI
    @Override
    public void changeUiToPlayingBufferingShow() {
        // Buffering and preparing are the only states here that show the loading indicator, and
        // that visibility gates the text updates in setNetSpeedText.
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mErrorContainer, GONE);
    }

    @Override
    public void changeUiToPlayingShow() {
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mErrorContainer, GONE);
    }

    @Override
    public void changeUiToPauseShow() {
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mErrorContainer, GONE);
    }

    @Override
    public void changeUiToError() {
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        // Error is the only state that makes the error container visible.
        setViewShowState(mErrorContainer, VISIBLE);
    }

    @Override
    public void changeUiToCompleteShow() {
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mErrorContainer, GONE);
    }

    @Override
    public void changeUiToPreparingShow() {
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mErrorContainer, GONE);
    }

    public void setBGResource(int resID) {
        backgroundImage.setBackgroundResource(resID);
    }

    @Override
    public void startPlayLogic() {
        // With no callback set, playback still starts; when one is set, it is told before
        // prepareVideo runs.
        if (mVideoAllCallBack != null) {
            DebugLog.printLog("onClickStartThumb");
            mVideoAllCallBack.onClickStartThumb(mOriginUrl, mTitle, this);
        }
        prepareVideo();
    }

    public void setLoadingSwitch(boolean loadingSwitch) {
        mLoadingSwitch = loadingSwitch;
    }

    @Override
    public void setNetSpeedText(long speed) {
        super.setNetSpeedText(speed);
        DebugLog.printTaggedLog("SimpleGSYVideoPlayer", "Net speed " + speed);
        // Speed text is written only while the loading indicator is visible, that is, in buffering
        // or preparing; otherwise only the base call runs.
        if (mLoadingProgressBar.getVisibility() == VISIBLE) {
            TextView textView = mLoadingProgressBar.findViewById(R.id.buffering_network_speed);
            TextView hintTextView = mLoadingProgressBar.findViewById(R.id.buffering_network_hint);
            // Both text views are looked up inside the indicator on each call and skipped if the
            // layout lacks them.
            if(null != textView) {
                textView.setText(CommonUtil.formatSpeed(speed));
            }
            if(null != hintTextView) {
                String hint = "";
                // Example: speed 100000 is not below 57344 but is below 262144, so the wait hint
                // is shown; 300000 matches neither branch and the hint is set to empty text.
                if(speed < 57344L) {
                    hint = getContext().getString(R.string.coursedetail_page_toast_slownetwork);
                } else if(speed < 262144L) {
                    hint = getContext().getString(R.string.coursedetail_page_toast_slow_wait);
                }
                hintTextView.setText(hint);
            }
        }
    }

    /**
     * Left empty, like the dialog overrides below, so taps, gesture dialogs and the Wi-Fi dialog
     * do nothing in this player.
     */
    @Override
    public void onClickUiToggle() {
    }

    @Override
    public void showWifiDialog() {}

    @Override
    public void showBrightnessDialog(float percent) {}

    @Override
    public void dismissBrightnessDialog() {}

    @Override
    public void showVolumeDialog(float deltaY, int volumePercent) {}

    @Override
    public void dismissVolumeDialog() {}

    @Override
    public void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {}

    @Override
    public void dismissProgressDialog() {}

    @Override
    public void hideAllWidget() {
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        // Uses INVISIBLE rather than GONE for the error container, so here it keeps its layout
        // space, unlike in the changeUi methods.
        setViewShowState(mErrorContainer, INVISIBLE);
    }
}
