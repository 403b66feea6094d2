/*
 * Supplies subtitle cues to a video player. setSubtitlePath reads the file on a background thread;
 * then, on the main thread, load parses it into per-layer cue lists and the prepared listener gets
 * the caption style and every cue. After start, the tick runnable runs every TICK_MS and takes the
 * player's position. It collects the cue of each layer at that position and submits the list
 * through the CueDispatcher only when it differs from the last one shown. destroy stops the tick
 * and turns a pending load into a no-op.
 */
package media.subtitle;

import android.os.Handler;
import android.os.Looper;

import com.bravomex.android.video.caption.CaptionStyle;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.video.engine.media.subtitle.model.SubtitleCue;

/**
 * Loads an ASS subtitle file (a URL or a local path), and while started follows the player's
 * position and hands the cues that cover it to the change listener whenever they change. With a
 * layer, only that layer's cues are used.
 */
public class SubtitleEngine implements SubtitleRenderer {
    public static final long TICK_MS = 100;

    /**
     * Null keeps every layer; otherwise load keeps only Dialogue lines whose Layer equals this
     * string.
     */
    public final String layer;
    /**
     * Bound to the main looper, so ticks, parsing and listener calls all run on the main thread
     * one after another.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A TreeMap sorts layer names as strings, so "0" comes before "1" and "10" before "2"; cuesAt
     * and allCues follow that order.
     */
    public final Map<String, List<SubtitleCue>> cuesByLayer = new TreeMap<>();
    /**
     * Used when the file gives no PlayResX or PlayResY. load writes into this array and never
     * resets it, so values from an earlier file stay.
     */
    public int[] playRes = {384, 288};
    public SubtitlePlayer player;
    public SubtitlePreparedListener preparedListener;
    public CueDispatcher dispatcher;
    /**
     * Starts empty, so ticks with no cue on screen submit nothing.
     */
    public List<SubtitleCue> shownCues = Collections.emptyList();
    public volatile boolean destroyed;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (destroyed) {
                return;
            }
            if (player != null) {
                List<SubtitleCue> now = cuesAt(player.getVideoCurrentPosition());
                if (!now.equals(shownCues)) {
                    shownCues = now;
                    if (dispatcher != null) {
                        dispatcher.submitCues(now);
                    }
                }
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    public SubtitleEngine() {
        this(null);
    }

    public SubtitleEngine(String layer) {
        this.layer = layer;
    }

    @Override
    public void setOnSubtitlePreparedListener(SubtitlePreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnSubtitleChangeListener(SubtitleChangeListener listener) {
        dispatcher = new CueDispatcher(listener);
    }

    @Override
    public int[] getPlayRes() {
        return playRes;
    }

    @Override
    public void setPlayer(SubtitlePlayer player) {
        this.player = player;
    }

    /** Reads and parses the file off the main thread, then reports the style and the cues. */
    @Override
    public void setSubtitlePath(final String subtitlePath) {
        if (subtitlePath == null || subtitlePath.isEmpty()) {
            return;
        }
        new Thread(() -> {
            try {
                final String text = read(subtitlePath);
                // Parsing runs on the main thread, the same thread as the tick, so cuesByLayer is
                // never rebuilt in the middle of a tick.
                handler.post(() -> {
                    if (destroyed) {
                        return;
                    }
                    load(text);
                    if (preparedListener != null) {
                        preparedListener.onStyleChanged(captionStyle());
                        preparedListener.onSubtitlePrepared(allCues());
                    }
                });
            } catch (Exception e) {
                // Only read is covered here; load runs later in the posted runnable, outside this
                // try.
                android.util.Log.e("SubtitleEngine", "fail to load subtitle " + subtitlePath, e);
            }
        }, "subtitle_loader").start();
    }

    @Override
    public void start() {
        // Removing first keeps a second start from running two tick loops at once.
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    @Override
    public void destroy() {
        // Setting the flag also makes a load whose read is still running skip parsing when it
        // reaches the main thread.
        destroyed = true;
        handler.removeCallbacks(tick);
    }

    /** The cues of each layer that cover the position, in layer order. */
    public List<SubtitleCue> cuesAt(long position) {
        List<SubtitleCue> found = new ArrayList<>();
        for (List<SubtitleCue> cues : cuesByLayer.values()) {
            // At most one cue per layer is added, since findCue yields a single cue or null.
            SubtitleCue cue = SubtitleLookup.findCue(position, cues);
            if (cue != null) {
                SubtitleLookup.findHighlightFont(position, cue);
                found.add(cue);
            }
        }
        return found;
    }

    public List<SubtitleCue> allCues() {
        List<SubtitleCue> all = new ArrayList<>();
        for (List<SubtitleCue> cues : cuesByLayer.values()) {
            all.addAll(cues);
        }
        return all;
    }

    /** The richest caption style the loaded layers allow: layer "1" both lines, layer "0" English. */
    public CaptionStyle captionStyle() {
        // EngAndChinese wins when both layers are loaded; with a layer filter only that layer
        // exists, so the filter decides the style.
        if (cuesByLayer.containsKey(CaptionStyle.EngAndChinese.getLayer())) {
            return CaptionStyle.EngAndChinese;
        }
        if (cuesByLayer.containsKey(CaptionStyle.Eng.getLayer())) {
            return CaptionStyle.Eng;
        }
        return CaptionStyle.None;
    }

    /** Parses the [Script Info], [V4+ Styles] and [Events] sections of an ASS file. */
    public void load(String text) {
        cuesByLayer.clear();
        Map<String, SubtitleCue.CueStyle> styles = new HashMap<>();
        String[] styleFormat = null;
        String[] eventFormat = null;
        String section = "";
        for (String raw : text.split("\r?\n")) {
            String line = raw.trim();
            // Section headers are lowercased, so header matching ignores case, but keys such as
            // PlayResX must match exactly.
            if (line.startsWith("[")) {
                section = line.toLowerCase();
                continue;
            }
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String key = line.substring(0, colon).trim();
            String value = line.substring(colon + 1).trim();
            if (section.equals("[script info]") && key.equals("PlayResX")) {
                playRes[0] = Integer.parseInt(value);
            } else if (section.equals("[script info]") && key.equals("PlayResY")) {
                playRes[1] = Integer.parseInt(value);
            } else if (section.contains("styles") && key.equals("Format")) {
                styleFormat = value.split("\\s*,\\s*");
            } else if (section.contains("styles") && key.equals("Style") && styleFormat != null) {
                SubtitleCue.CueStyle style = parseStyle(fields(value, styleFormat));
                styles.put(style.name, style);
            } else if (section.equals("[events]") && key.equals("Format")) {
                eventFormat = value.split("\\s*,\\s*");
            } else if (section.equals("[events]") && key.equals("Dialogue") && eventFormat != null) {
                Map<String, String> f = fields(value, eventFormat);
                // A Dialogue without a Layer field counts as layer "0".
                String cueLayer = f.getOrDefault("Layer", "0");
                if (layer != null && !layer.equals(cueLayer)) {
                    continue;
                }
                SubtitleCue cue = new SubtitleCue();
                cue.layer = cueLayer;
                cue.start = new SubtitleCue.Time(parseTime(f.get("Start")));
                cue.end = new SubtitleCue.Time(parseTime(f.get("End")));
                // An unknown or missing style name gets a fresh default style.
                cue.style = styles.containsKey(f.get("Style")) ? styles.get(f.get("Style")) : defaultStyle();
                parseText(cue, f.getOrDefault("Text", ""));
                List<SubtitleCue> list = cuesByLayer.get(cueLayer);
                if (list == null) {
                    list = new ArrayList<>();
                    cuesByLayer.put(cueLayer, list);
                }
                list.add(cue);
            }
        }
        for (List<SubtitleCue> list : cuesByLayer.values()) {
            // Sorted after every line is read, so each list runs in start-time order whatever the
            // file order. The sort is stable, so equal starts keep file order.
            Collections.sort(list, (a, b) -> Long.compare(a.start.milliseconds, b.start.milliseconds));
        }
    }

    /** Splits a line by the format's fields; the last field (Text) keeps its commas. */
    public static Map<String, String> fields(String value, String[] format) {
        // The split limit keeps further commas inside the last field. Example: format
        // Layer,Start,End,Style,Text and "0,0:00:01.00,0:00:02.00,Default,Hi, there" give Text
        // "Hi, there".
        String[] parts = value.split(",", format.length);
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < format.length && i < parts.length; i++) {
            // Every field but the last is trimmed. A short line leaves its missing fields out of
            // the map, so the callers' defaults apply.
            map.put(format[i], i == format.length - 1 ? parts[i] : parts[i].trim());
        }
        return map;
    }

    public static SubtitleCue.CueStyle parseStyle(Map<String, String> f) {
        SubtitleCue.CueStyle style = defaultStyle();
        style.name = f.get("Name");
        // Fontname and Fontsize stay strings, colours go through assColor, and Outline is parsed
        // as a float, so a malformed Outline throws.
        style.fontName = f.getOrDefault("Fontname", style.fontName);
        style.fontSize = f.getOrDefault("Fontsize", style.fontSize);
        style.textColor = f.containsKey("PrimaryColour") ? assColor(f.get("PrimaryColour")) : style.textColor;
        style.strokeColor = f.containsKey("OutlineColour") ? assColor(f.get("OutlineColour")) : style.strokeColor;
        style.strokeWidth = f.containsKey("Outline") ? Float.parseFloat(f.get("Outline")) : style.strokeWidth;
        return style;
    }

    public static SubtitleCue.CueStyle defaultStyle() {
        SubtitleCue.CueStyle style = new SubtitleCue.CueStyle();
        style.name = "Default";
        style.fontName = "Arial";
        style.fontSize = "20";
        style.textColor = "#FFFFFFFF";
        style.strokeColor = "#FF000000";
        style.strokeWidth = 2;
        return style;
    }

    /** ASS "&HAABBGGRR" (alpha 00 = opaque) to "#AARRGGBB". */
    public static String assColor(String ass) {
        // Example: "&H00FF8000" becomes "#FF0080FF". A six-digit "&HFFFFFF&" is padded to 00FFFFFF
        // and so reads as opaque white.
        String hex = ass.replace("&H", "").replace("&", "").trim();
        while (hex.length() < 8) {
            hex = "0" + hex;
        }
        // ASS alpha counts transparency, so it is inverted: 00 becomes FF.
        int alpha = 255 - Integer.parseInt(hex.substring(0, 2), 16);
        return String.format("#%02X%s%s%s", alpha, hex.substring(6, 8), hex.substring(4, 6), hex.substring(2, 4));
    }

    /** "h:mm:ss.cc" to milliseconds. */
    public static long parseTime(String time) {
        // Example: "0:01:02.50" splits into 0, 01 and 02.50, giving 60000 + 2500 = 62500 ms; a
        // value without two colons throws.
        String[] hms = time.trim().split(":");
        double seconds = Double.parseDouble(hms[2]);
        return (Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60) * 1000 + Math.round(seconds * 1000);
    }

    /**
     * Strips override blocks, keeping {\i1}…{\i0} as italic ranges of the text and {\kNN}
     * syllables (NN in centiseconds) as timed spans from the cue's start.
     */
    public static void parseText(SubtitleCue cue, String assText) {
        StringBuilder text = new StringBuilder();
        int italicFrom = -1;
        // Syllable times run from cue.start, so load sets the start before calling this.
        long karaokeAt = cue.start.milliseconds;
        SubtitleCue.CueFontSpan syllable = null;
        int syllableFrom = 0;
        // \N and \n become line breaks and \h becomes a space before any tag is read.
        String s = assText.replace("\\N", "\n").replace("\\n", "\n").replace("\\h", " ");
        int i = 0;
        while (i < s.length()) {
            char c = s.charAt(i);
            if (c == '{') {
                int close = s.indexOf('}', i);
                if (close < 0) {
                    break;
                }
                // Tags in a block are split on backslashes and checked one by one, so {\i1\k20}
                // opens italics and a syllable together.
                for (String tag : s.substring(i + 1, close).split("\\\\")) {
                    if (tag.equals("i1")) {
                        italicFrom = text.length();
                    } else if (tag.equals("i0") && italicFrom >= 0) {
                        cue.italicSpans.add(new SubtitleCue.CueFontSpan(italicFrom, text.length(), null));
                        italicFrom = -1;
                    } else if (tag.matches("[kK][fo]?\\d+")) {
                        if (syllable != null) {
                            // The previous syllable's text is everything appended since its tag,
                            // known only once the next tag begins.
                            syllable.font = text.substring(syllableFrom);
                        }
                        // Centiseconds to ms. Example: a cue at 1000 ms with {\k25}Hel{\k50}lo
                        // gives spans 1000..1250 "Hel" and 1250..1750 "lo".
                        long length = Long.parseLong(tag.replaceAll("\\D", "")) * 10;
                        syllable = new SubtitleCue.CueFontSpan((int) karaokeAt, (int) (karaokeAt + length), "");
                        syllableFrom = text.length();
                        karaokeAt += length;
                        cue.fontSpans.add(syllable);
                    }
                }
                i = close + 1;
                continue;
            }
            text.append(c);
            i++;
        }
        // An italic range left open runs to the end of the text.
        if (italicFrom >= 0) {
            cue.italicSpans.add(new SubtitleCue.CueFontSpan(italicFrom, text.length(), null));
        }
        if (syllable != null) {
            syllable.font = text.substring(syllableFrom);
        }
        cue.text = text.toString();
    }

    public static String read(String path) throws java.io.IOException {
        // http and https paths open as URLs, anything else as a local file; try-with-resources
        // closes the stream either way.
        try (InputStream in = path.startsWith("http://") || path.startsWith("https://")
                ? new URL(path).openStream() : new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // Decoded once at the end, so a multi-byte character split across two reads stays
            // whole.
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
