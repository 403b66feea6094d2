// Stand-in for the video-player library's shared playback manager (GSYVideoManager, forked
// into this package), which no registry serves. It hands each source to the decoder
// (ClockPlayerManager, for the native decoder) and reports back on the main thread.
package com.bravomex.android.video.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.bravomex.android.video.player.manager.base.VideoManagerBridge;
import com.bravomex.android.video.player.player.ClockPlayerManager;

import media.player.control.IPlayerManager;
import media.player.source.VideoOptionModel;
import media.player.source.MediaSource;

public class VideoManager implements VideoManagerBridge {
    private static VideoManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final IPlayerManager player = new ClockPlayerManager();
    private List<VideoOptionModel> optionModelList = new ArrayList<>();
    private Listener listener;
    private Context context;
    private int timeOut;
    private boolean timeOutRetry;

    public static synchronized VideoManager instance() {
        if (instance == null) {
            instance = new VideoManager();
        }
        return instance;
    }

    /** Leaves playback: the stand-in has no window-full mode to go back from. */
    public static boolean backFromWindowFull(Context context) {
        // Returns whether the player was playing and releases it, whereas GSYVideoManager returns
        // whether it found and closed a window-fullscreen player, without releasing playback.
        boolean playing = instance().isPlaying();
        instance().releaseMediaPlayer();
        return playing;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }

    public void setTimeOut(int timeOut, boolean retry) {
        this.timeOut = timeOut;
        this.timeOutRetry = retry;
    }

    public void initContext(Context context) {
        this.context = context;
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void prepare(String url, Map<String, String> headers, boolean looping, float speed, boolean cache, File cachePath) {
        Message msg = Message.obtain();
        msg.obj = new MediaSource(url, headers, cache, speed, looping, cachePath, null);
        player.prepare(context, msg, optionModelList, null);
        // onPrepared is posted straight after prepare, whatever the source, and no error,
        // completion or buffering callback is ever sent, unlike GSYVideoManager, which reports
        // each of these from the decoder.
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onPrepared();
            }
        });
    }

    @Override
    public void start() {
        player.start();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void seekTo(long position) {
        player.seekTo(position);
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public IPlayerManager getPlayer() {
        return player;
    }

    @Override
    public void releaseMediaPlayer() {
        mainHandler.removeCallbacksAndMessages(null);
        player.release();
        listener = null;
    }
}
