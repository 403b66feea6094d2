package app.video.engine.media.subtitle.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One subtitle line of an ASS file: its layer, time range, style and text, with the italic
 * ranges of the text (character offsets) and its karaoke syllables (time ranges).
 */
public class SubtitleCue {
    public String layer;
    public Time start;
    public Time end;
    public CueStyle style;
    public String text;
    public List<CueFontSpan> italicSpans = new ArrayList<>();
    public List<CueFontSpan> fontSpans = new ArrayList<>();
    public CueFontSpan fontSpan;
    public CueFontSpan highlightFont;

    public static class Time {
        public long milliseconds;

        public Time(long milliseconds) {
            this.milliseconds = milliseconds;
        }
    }

    public static class CueStyle {
        public String name;
        public String fontName;
        public String fontSize;
        /** Colours as Color.parseColor takes them ("#AARRGGBB"). */
        public String textColor;
        public String strokeColor;
        public float strokeWidth;
    }

    public static class CueFontSpan {
        public int start;
        public int end;
        public String font;
        public String annotation;
        public int annotationSize;

        public CueFontSpan(int start, int end, String font) {
            this.start = start;
            this.end = end;
            this.font = font;
        }
    }

    @Override
    public String toString() {
        return "[" + layer + " " + start.milliseconds + "-" + end.milliseconds + "] " + text;
    }
}
