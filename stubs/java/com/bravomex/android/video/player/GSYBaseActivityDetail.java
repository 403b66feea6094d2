// Stand-in for the video-player library's detail-screen base (GSYVideoPlayer, forked into this
// package), which no registry serves: builds the player from the screen's options, pauses and
// resumes it with the screen, and releases it when the screen goes.
package com.bravomex.android.video.player;

import androidx.appcompat.app.AppCompatActivity;

import com.bravomex.android.video.player.builder.GSYVideoOptionBuilder;
import com.bravomex.android.video.player.listener.VideoAllCallBack;
import com.bravomex.android.video.player.ui.view.GSYVideoPlayer;
import com.bravomex.android.video.player.utils.OrientationUtils;

public abstract class GSYBaseActivityDetail<T extends GSYVideoPlayer> extends AppCompatActivity implements VideoAllCallBack {
    protected boolean isPlay;
    protected boolean isPause;
    protected OrientationUtils orientationHelper;

    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    public abstract void clickForFullScreen();

    public abstract boolean getDetailOrientationRotateAuto();

    public boolean hideActionBarWhenFull() {
        return true;
    }

    public boolean hideStatusBarWhenFull() {
        return true;
    }

    public boolean isOrientationLocked() {
        return true;
    }

    public void initVideo() {
        orientationHelper = new OrientationUtils(this);
        if (getGSYVideoPlayer().getFullscreenButton() != null) {
            getGSYVideoPlayer().getFullscreenButton().setOnClickListener(v -> showFull());
        }
    }

    public void initVideoBuilderMode() {
        initVideo();
        getGSYVideoOptionBuilder().setVideoAllCallBack(this).build(getGSYVideoPlayer());
    }

    /**
     * This only flips the player's fullscreen flag, where the library's version also turns the
     * screen through the orientation helper and moves the player into a full-screen window.
     */
    public void showFull() {
        getGSYVideoPlayer().setIfCurrentIsFullscreen(!getGSYVideoPlayer().isIfCurrentIsFullscreen());
        clickForFullScreen();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getGSYVideoPlayer().onVideoPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getGSYVideoPlayer().onVideoResume(false);
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        // The library also releases the orientation helper's listener here, but this stub's helper
        // has none.
        super.onDestroy();
        if (isPlay) {
            getGSYVideoPlayer().release();
        }
    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        isPlay = true;
    }

    @Override
    public void onStartPlaying(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onComplete(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }
}
