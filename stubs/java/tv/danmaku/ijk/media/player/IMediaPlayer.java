// Stand-in for ijkplayer's player type (tv.danmaku.ijk.media.player), a native decoder that
// does not load on the JVM: only the type the app's player interfaces name.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();
}
