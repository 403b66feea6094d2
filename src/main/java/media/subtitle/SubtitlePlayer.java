/*
 * Gives subtitle code the video's playing state and current position.
 */
package media.subtitle;

public interface SubtitlePlayer {
    boolean isPlaying();
    long getVideoCurrentPosition();
}
