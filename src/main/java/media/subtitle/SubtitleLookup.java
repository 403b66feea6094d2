/*
 * Finds, by playback position in milliseconds, the subtitle cue on screen and the font span
 * highlighted inside it, returning null when nothing matches.
 */
package media.subtitle;

import android.util.Log;

import java.util.List;

import app.video.engine.media.subtitle.model.SubtitleCue;

public class SubtitleLookup {
    public final static String TAG = "g";

    /**
     * Binary search that needs the cues sorted by time and not overlapping; a cue matches when
     * start is at most the position and end at least it, both inclusive. With cues 0–1000 and
     * 2000–3000, position 2500 hits the second cue, while 1500 narrows right to 0, then left to 1,
     * and returns null.
     */
    public static SubtitleCue findCue(long currentPosition, List<SubtitleCue> preCues) {
        if (preCues == null || preCues.isEmpty()) {
            return null;
        }

        // 二分查找SubtitleCue
        int left = 0;
        int right = preCues.size() - 1;
        while (left <= right) {
            int middle = (left + right) / 2;
            SubtitleCue cue = preCues.get(middle);

            if (currentPosition < cue.start.milliseconds) {
                if (currentPosition > cue.end.milliseconds) {
                    return cue;
                }
                right = middle - 1;
            } else if (currentPosition > cue.end.milliseconds) {
                if (currentPosition < cue.start.milliseconds) {
                    return cue;
                }
                left = middle + 1;
            } else if (currentPosition >= cue.start.milliseconds && currentPosition <= cue.end.milliseconds) {
                return cue;
            }
        }

        return null;
    }

    /**
     * 获取当前位置高亮的字体
     */
    public static SubtitleCue.CueFontSpan findHighlightFont(long currentPosition, SubtitleCue cue) {
        if (cue == null) {
            return null;
        }

        for (SubtitleCue.CueFontSpan span : cue.fontSpans) {
            Log.i(TAG, "[findHighlightFont] position:" + currentPosition + ",start:" + span.start + ",end:" + span.end);
            if (currentPosition < span.start) {
                continue;
            }
            if (currentPosition >= span.end) {
                continue;
            }
            cue.highlightFont = span;
            Log.i(TAG, "[findHighlightFont] find font:" + cue.highlightFont.font);
            return cue.highlightFont;
        }
        cue.highlightFont = null;
        return null;
    }
}
