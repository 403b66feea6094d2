/*
 * Base for player controllers that forwards player events, with the current media player, to a
 * single optional listener.
 */
package media.player.control;

import media.player.source.MediaSource;

public abstract class PlayerControllerBase implements IPlayerManager {
    public PlayerListener listener;

    /**
     * Does nothing while no listener is set, so events before setListener are dropped.
     */
    public void dispatchEvent(MediaSource mediaSource) {
        if (listener != null) {
            listener.onPlayerEvent(getMediaPlayer(), mediaSource);
        }
    }
    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }
}
