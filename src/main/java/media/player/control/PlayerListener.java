/*
 * Callback that receives a media player together with its media source.
 */
package media.player.control;

import media.player.source.MediaSource;
import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface PlayerListener {
    void onPlayerEvent(IMediaPlayer mediaPlayer,MediaSource mediaSource);
}
