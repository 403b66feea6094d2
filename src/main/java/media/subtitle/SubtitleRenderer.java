/*
 * Contract for a subtitle renderer that loads a subtitle path, follows a player's position, and
 * reports through two callbacks: parsed cues and style once prepared, and the important cues
 * whenever they change.
 */
package media.subtitle;

import com.bravomex.android.video.caption.CaptionStyle;

import java.util.List;

import app.video.engine.media.subtitle.model.SubtitleCue;

public interface SubtitleRenderer {

    void destroy();

    interface SubtitlePreparedListener{
        void onSubtitlePrepared(List<SubtitleCue> cues);
        void onStyleChanged(CaptionStyle style);
    }

    interface SubtitleChangeListener {
        void onSubtitleChanged(List<SubtitleCue> importantCues);
    }

    void setOnSubtitlePreparedListener(SubtitlePreparedListener listener);

    void setOnSubtitleChangeListener(SubtitleChangeListener listener);

    int[] getPlayRes();

    void setSubtitlePath(String subtitlePath);

    /**
     * A renderer is given its path and player before start begins tracking.
     */
    void setPlayer(SubtitlePlayer player);
    void start();
}
