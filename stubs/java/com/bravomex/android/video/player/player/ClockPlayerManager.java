// Stand-in for the native ijkplayer decoder behind the video-player library, which does not
// load on the JVM: it decodes nothing and plays a clock from the prepared source, so position,
// pause, seek and speed behave as a player's would; the length of a stream is unknown (0).
package com.bravomex.android.video.player.player;

import android.content.Context;
import android.os.Message;
import android.os.SystemClock;

import java.util.List;

import media.player.api.ICacheManager;
import media.player.control.PlayerControllerBase;
import media.player.source.VideoOptionModel;
import media.player.source.MediaSource;
import tv.danmaku.ijk.media.player.IMediaPlayer;

public class ClockPlayerManager extends PlayerControllerBase implements IMediaPlayer {
    private MediaSource source;
    private long basePosition;
    private long startedAt = -1;
    private float speed = 1f;

    @Override
    public void prepare(Context context, Message msg, List<VideoOptionModel> optionModelList, ICacheManager cacheManager) {
        source = (MediaSource) msg.obj;
        speed = source.getSpeed();
        basePosition = 0;
        startedAt = -1;
        dispatchEvent(source);
    }

    @Override
    public void sendMessage(Message message) {
    }

    @Override
    public IMediaPlayer getMediaPlayer() {
        return this;
    }

    @Override
    public long getCurrentPosition() {
        return startedAt < 0 ? basePosition : basePosition + (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public void start() {
        if (startedAt < 0 && source != null) {
            startedAt = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void pause() {
        basePosition = getCurrentPosition();
        startedAt = -1;
    }

    @Override
    public void stop() {
        pause();
    }

    @Override
    public void release() {
        source = null;
        basePosition = 0;
        startedAt = -1;
    }

    @Override
    public boolean isPlaying() {
        return startedAt >= 0;
    }

    @Override
    public void seekTo(long when) {
        boolean playing = isPlaying();
        basePosition = when;
        startedAt = playing ? SystemClock.uptimeMillis() : -1;
    }

    @Override
    public void setSpeed(float speed, boolean flag) {
        // Freezes the clock at its position and leaves it stopped, so a speed change halts
        // playback until start() is called again; ijkplayer keeps playing at the new rate.
        pause();
        this.speed = speed;
    }

    @Override
    public int getBufferPercentage() {
        return 100;
    }

    @Override
    public long getBufferedPosition() {
        return getCurrentPosition();
    }

    @Override
    public void setMuted(boolean mute) {
    }

    @Override
    public boolean isBuffering() {
        return false;
    }

    /**
     * Volume and mute are ignored here, where ijkplayer applies them to its audio output.
     */
    @Override
    public void setVolume(float left, float right) {
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public int getVideoSarNum() {
        return 1;
    }

    @Override
    public int getVideoSarDen() {
        return 1;
    }
}
