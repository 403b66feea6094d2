/*
 * Video player that pauses a preloader's background downloads while the stream buffers and resumes
 * them once buffering reaches 99 percent. isBuffering makes the preloader calls happen only when
 * the state changes.
 */
package com.alvetro.lesson.video.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bravomex.android.video.player.ui.StandardGSYVideoPlayer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.debug.cocos.CocosPreloader;

public final class VideoLessonVideoPlayer
    extends StandardGSYVideoPlayer {
    public boolean isBuffering;

    public VideoLessonVideoPlayer(@NotNull Context context) {
        super(context);
    }

    public VideoLessonVideoPlayer(@NotNull Context context, @Nullable AttributeSet attributeset) {
        super(context, attributeset);
    }

    @Override
    public void onBufferingUpdate(int i) {
        super.onBufferingUpdate(i);
        // Values up to 98 count as buffering, so 40 pauses downloads and a later 99 or 100 resumes
        // them.
        if (i < 99) {
            if (!isBuffering) {
                isBuffering = true;
                CocosPreloader.Companion.getInstance().stopPreDownload2();
            }
        }else
        if (isBuffering) {
            isBuffering = false;
            CocosPreloader.Companion.getInstance().startPreDownloadNow();
        }
    }

}
