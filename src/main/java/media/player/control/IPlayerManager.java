/*
 * Declares the control surface of a player backend: preparing playback from a message with option
 * models and a cache manager, transport controls, and queries for position, buffering and video
 * size. Callers reach the underlying IMediaPlayer through getMediaPlayer.
 */
package media.player.control;

import android.content.Context;
import android.os.Message;

import java.util.List;

import media.player.api.ICacheManager;
import media.player.source.VideoOptionModel;
import tv.danmaku.ijk.media.player.IMediaPlayer;

//播放器控制
public interface IPlayerManager {

    void sendMessage(final Message message);
    /**
     * Prepares playback from the message and the player options, with the given cache manager.
     */
    void prepare(Context context, Message msg, List<VideoOptionModel> optionModelList, ICacheManager cacheManager);

    void stop();

    IMediaPlayer getMediaPlayer();
    long getCurrentPosition();
    long getDuration();
    void release();
    void pause();
    int getBufferPercentage();
    long getBufferedPosition();

    void setMuted(boolean mute);

    boolean isBuffering();

    void setSpeed(float speed, boolean flag);

    void setVolume(float left,float right);

    void seekTo(long when);

    boolean isPlaying();

    void start();

    int getVideoWidth();

    int getVideoHeight();


    /**
     * The sample aspect ratio numerator and denominator form a pair; a 720-pixel-wide frame with 4
     * over 3 displays as 960 pixels wide.
     */
    int getVideoSarNum();

    int getVideoSarDen();

}
