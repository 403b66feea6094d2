// Stand-in for the video-player library's option builder (GSYVideoPlayer, forked into this
// package), which no registry serves: collects the options a screen sets and applies them to
// a player view in build().
package com.bravomex.android.video.player.builder;

import android.view.View;

import java.util.Map;

import com.bravomex.android.video.player.listener.VideoAllCallBack;
import com.bravomex.android.video.player.ui.view.GSYVideoPlayer;

public class GSYVideoOptionBuilder {
    String url;
    String videoTitle;
    String videoSubTitle;
    String assPath;
    String language;
    Map<String, Object> reportInfo;
    boolean touchWidgetEnabled;
    boolean rotateViewAuto;
    boolean lockLand;
    boolean needLockFull;
    boolean showFullAnimation;
    boolean needShowWifiTip;
    boolean cacheWithPlay;
    boolean startAfterPrepared = true;
    String captionStyle;
    long seekOnStart;
    float speed = 1f;
    int enlargeImageRes;
    int shrinkImageRes;
    View thumbImageView;
    View errorImageView;
    int videoWidth;
    int videoHeight;
    View.OnClickListener fullscreenClickListener;
    View.OnClickListener backClickListener;
    View.OnClickListener errorBackClickListener;
    VideoAllCallBack videoAllCallBack;

    public GSYVideoOptionBuilder setUrl(String url) { this.url = url; return this; }
    public GSYVideoOptionBuilder setVideoTitle(String title) { this.videoTitle = title; return this; }
    public GSYVideoOptionBuilder setVideoSubTitle(String subTitle) { this.videoSubTitle = subTitle; return this; }
    public GSYVideoOptionBuilder setAssPath(String path) { this.assPath = path; return this; }
    public GSYVideoOptionBuilder setLanguage(String language) { this.language = language; return this; }
    public GSYVideoOptionBuilder setReportInfo(Map<String, Object> info) { this.reportInfo = info; return this; }
    public GSYVideoOptionBuilder setTouchWidgetEnabled(boolean value) { this.touchWidgetEnabled = value; return this; }
    public GSYVideoOptionBuilder setRotateViewAuto(boolean value) { this.rotateViewAuto = value; return this; }
    public GSYVideoOptionBuilder setLockLand(boolean value) { this.lockLand = value; return this; }
    public GSYVideoOptionBuilder setNeedLockFull(boolean value) { this.needLockFull = value; return this; }
    public GSYVideoOptionBuilder setShowFullAnimation(boolean value) { this.showFullAnimation = value; return this; }
    public GSYVideoOptionBuilder setNeedShowWifiTip(boolean value) { this.needShowWifiTip = value; return this; }
    public GSYVideoOptionBuilder setCacheWithPlay(boolean value) { this.cacheWithPlay = value; return this; }
    public GSYVideoOptionBuilder setSeekOnStart(long position) { this.seekOnStart = position; return this; }
    public GSYVideoOptionBuilder setSpeed(float speed) { this.speed = speed; return this; }
    public GSYVideoOptionBuilder setEnlargeImageRes(int res) { this.enlargeImageRes = res; return this; }
    public GSYVideoOptionBuilder setShrinkImageRes(int res) { this.shrinkImageRes = res; return this; }
    public GSYVideoOptionBuilder setFullscreenClickListener(View.OnClickListener l) { this.fullscreenClickListener = l; return this; }
    public GSYVideoOptionBuilder setBackClickListener(View.OnClickListener l) { this.backClickListener = l; return this; }
    public GSYVideoOptionBuilder setErrorBackClickListener(View.OnClickListener l) { this.errorBackClickListener = l; return this; }
    public GSYVideoOptionBuilder setStartAfterPrepared(boolean value) { this.startAfterPrepared = value; return this; }
    public GSYVideoOptionBuilder setCaptionStyle(String state) { this.captionStyle = state; return this; }
    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack callBack) { this.videoAllCallBack = callBack; return this; }

    /** Cover and error images, with the video's size in pixels. */
    public GSYVideoOptionBuilder setThumbImageView(View thumb, View error, int width, int height) {
        this.thumbImageView = thumb;
        this.errorImageView = error;
        this.videoWidth = width;
        this.videoHeight = height;
        return this;
    }

    /**
     * Only the URL, cache, titles, caption path, seek, speed, callback, cover,
     * start-after-prepared, caption style, three click listeners and the fullscreen icon reach the
     * player. The rotate, landscape-lock, fullscreen-lock, animation, Wi-Fi tip and touch settings
     * are stored but never applied, unlike GSYVideoOptionBuilder, whose build passes them on to
     * the player.
     */
    public void build(GSYVideoPlayer player) {
        player.applyOptions(url, cacheWithPlay, videoTitle, videoSubTitle, assPath, seekOnStart, speed, videoAllCallBack);
        player.setThumbImageView(thumbImageView);
        player.setStartAfterPrepared(startAfterPrepared);
        if (captionStyle != null) {
            player.setCaptionStyle(captionStyle);
        }
        if (backClickListener != null && player.getBackButton() != null) {
            player.getBackButton().setOnClickListener(backClickListener);
        }
        if (errorBackClickListener != null && player.getErrorBackButton() != null) {
            player.getErrorBackButton().setOnClickListener(errorBackClickListener);
        }
        if (fullscreenClickListener != null && player.getFullscreenButton() != null) {
            player.getFullscreenButton().setOnClickListener(fullscreenClickListener);
        }
        if (enlargeImageRes != 0 && player.getFullscreenButton() != null) {
            player.getFullscreenButton().setImageResource(player.isIfCurrentIsFullscreen() && shrinkImageRes != 0 ? shrinkImageRes : enlargeImageRes);
        }
    }
}
