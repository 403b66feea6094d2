/*
 * StandardGSYVideoPlayer variant using the study-tab layout that starts playback itself when there
 * is no thumbnail view, or after the cover when not fullscreen.
 */
package com.bravomex.android.video.player.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.bravomex.android.video.player.R;

public class StudyTabGSYVideoPlayer extends StandardGSYVideoPlayer {
    public StudyTabGSYVideoPlayer(Context context) {
        super(context);
    }

    public StudyTabGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_studytab;
    }

    /**
     * 没有封面图时直接开始播放
     */
    public void startPlayIfNoThumb() {
        if (mThumbImageView == null) {
            this.startPlayLogic();
        }
    }

    @Override
    public void playVideoAfterCover() {
        //点击播放，且不在全屏情况下，才播放
        if (!isIfCurrentIsFullscreen()) {
            // In fullscreen this override does nothing, and it never calls the parent's version.
            this.startPlayLogic();
        }
    }
}
