/*
 * Drives one platform MediaPlayer behind this TextureView and tracks whether it is prepared,
 * paused or waiting to start. prepareAsync builds the player for the stored path and forwards its
 * callbacks to the listeners set here. start either plays at once or leaves a flag that the
 * prepared callback acts on. The surface callbacks attach the texture's Surface whenever both it
 * and a player exist. release drops the player, so the next prepareAsync or start builds a new
 * one.
 */
package com.alvetro.niuwa.module.superroadmap.subcourse.fix;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.TextureView;

/**
 * Head-video view of the sub-lesson opening: one player bound to a TextureView, with the path it
 * plays and the listeners SublessonOpeningFragment sets. Plays through the platform MediaPlayer.
 */
public class IjkVideoHeadView extends TextureView implements TextureView.SurfaceTextureListener {

    public interface OnPlayListener {
        void onPlay();
    }

    private MediaPlayer mMediaPlayer;
    private String mPath;
    private int mRender;
    /**
     * Set by the prepared callback and cleared by setVideoPath and release; the size, pause and
     * playing queries check it.
     */
    private boolean mPrepared;
    /**
     * A start asked for before preparing finished; the prepared callback honours it.
     */
    private boolean mStartWhenPrepared;
    private boolean mPauseing;
    /**
     * Wraps the current SurfaceTexture; null until the texture is available and again after it is
     * destroyed.
     */
    private Surface mSurface;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;
    private MediaPlayer.OnErrorListener mOnErrorListener;
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private MediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;
    private OnPlayListener mOnPlayListener;

    public IjkVideoHeadView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public void setRender(int render) {
        mRender = render;
    }

    public String getPath() {
        return mPath;
    }

    /**
     * Only the path changes. A player that already exists keeps its old source, because
     * prepareAsync returns early while mMediaPlayer is set, so call release before switching
     * videos.
     */
    public void setVideoPath(String path) {
        mPath = path;
        mPrepared = false;
    }

    public synchronized void prepareAsync() {
        // Repeated calls therefore build at most one player per release.
        if (mPath == null || mMediaPlayer != null) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        // The caller's listener hears about preparation first, then a pending start begins
        // playback.
        player.setOnPreparedListener(mp -> {
            mPrepared = true;
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mp);
            }
            if (mStartWhenPrepared) {
                start();
            }
        });
        player.setOnCompletionListener(mp -> {
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mp);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> mOnErrorListener != null && mOnErrorListener.onError(mp, what, extra));
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (mOnBufferingUpdateListener != null) {
                mOnBufferingUpdateListener.onBufferingUpdate(mp, percent);
            }
        });
        if (mSurface != null) {
            player.setSurface(mSurface);
        }
        try {
            player.setDataSource(getContext(), Uri.parse(mPath));
            player.prepareAsync();
        } catch (Exception e) {
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    public synchronized void start() {
        // With no player yet, the start is remembered and preparing begins; playback then starts
        // from the prepared callback.
        if (mMediaPlayer == null) {
            mStartWhenPrepared = true;
            prepareAsync();
            return;
        }
        if (!mPrepared) {
            mStartWhenPrepared = true;
            return;
        }
        mStartWhenPrepared = false;
        mPauseing = false;
        mMediaPlayer.start();
        if (mOnPlayListener != null) {
            mOnPlayListener.onPlay();
        }
    }

    public synchronized void pause() {
        // Only a prepared player that is playing is paused; otherwise mPauseing keeps its value.
        if (mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mPauseing = true;
        }
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying();
    }

    public boolean isPauseing() {
        return mPauseing;
    }

    public int getVideoWidth() {
        return mMediaPlayer != null && mPrepared ? mMediaPlayer.getVideoWidth() : 0;
    }

    public int getVideoHeight() {
        return mMediaPlayer != null && mPrepared ? mMediaPlayer.getVideoHeight() : 0;
    }

    /**
     * Frees the player and keeps the path; with clearTargetState a pending start is dropped too.
     */
    public synchronized void release(boolean clearTargetState) {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
        mPauseing = false;
        // When the flag is kept, a later prepareAsync plays as soon as it is ready without another
        // start call.
        if (clearTargetState) {
            mStartWhenPrepared = false;
        }
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnPlayListener(OnPlayListener listener) {
        mOnPlayListener = listener;
    }

    public void setmOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // A player made before the surface existed gets it here; prepareAsync covers the opposite
        // order.
        mSurface = new Surface(surface);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
        }
        mSurface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
