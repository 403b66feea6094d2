/*
 * Robolectric tests that load an ASS script into SubtitleEngine and ask which cues show at a
 * position given in milliseconds. The plain engine keeps every layer, while the one built with "0"
 * keeps only layer 0.
 */
package media.subtitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravomex.android.video.caption.CaptionStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.video.engine.media.subtitle.model.SubtitleCue;

/** Subtitle timing: which cues an ASS file shows at a position, per layer, ends inclusive. */
@RunWith(RobolectricTestRunner.class)
public class SubtitleEngineTest {
    /**
     * Layers 0 and 1 share 1.00 to 2.50, so both cues show in that span. The first cue keeps the
     * comma in its text because Text is the last Format field.
     */
    static final String ASS = "[Script Info]\nPlayResX: 384\nPlayResY: 288\n\n[V4+ Styles]\n"
            + "Format: Name, Fontname, Fontsize, PrimaryColour, OutlineColour, Outline\n"
            + "Style: Eng,Arial,20,&H00FFFFFF,&H80000000,2\n\n[Events]\n"
            + "Format: Layer, Start, End, Style, Text\n"
            + "Dialogue: 0,0:00:01.00,0:00:02.50,Eng,Hello, {\\i1}big{\\i0} world\n"
            + "Dialogue: 0,0:00:03.00,0:00:04.00,Eng,Second\n"
            + "Dialogue: 1,0:00:01.00,0:00:02.50,Eng,Ni hao\n";

    @Test
    public void cuesFollowThePositionPerLayer() {
        SubtitleEngine engine = new SubtitleEngine();
        engine.load(ASS);

        assertTrue(engine.cuesAt(999).isEmpty());
        List<SubtitleCue> atStart = engine.cuesAt(1000);
        assertEquals(2, atStart.size());
        assertEquals("Hello, big world", atStart.get(0).text);
        assertEquals("Ni hao", atStart.get(1).text);
        assertEquals(2, engine.cuesAt(2500).size());
        assertTrue(engine.cuesAt(2501).isEmpty());
        assertEquals("Second", engine.cuesAt(3500).get(0).text);
        assertTrue(engine.cuesAt(4001).isEmpty());

        SubtitleCue cue = atStart.get(0);
        // The override tags are stripped, and "Hello, " is 7 characters long, so "big" spans 7 to
        // 10 with the end exclusive.
        assertEquals(7, cue.italicSpans.get(0).start);
        assertEquals(10, cue.italicSpans.get(0).end);
        // ASS alpha runs opposite to ARGB alpha, so the &H80 alpha becomes 0xFF − 0x80 = 0x7F in
        // the stroke colour.
        assertEquals("#7F000000", cue.style.strokeColor);
        assertEquals(CaptionStyle.EngAndChinese, engine.captionStyle());
    }

    @Test
    public void aLayerEngineKeepsOnlyItsLayer() {
        SubtitleEngine engine = new SubtitleEngine("0");
        engine.load(ASS);

        // At 1500 only the layer-0 cue is active, because the layer-1 cue at the same time is
        // dropped.
        assertEquals(1, engine.cuesAt(1500).size());
        assertEquals(CaptionStyle.Eng, engine.captionStyle());
    }
}
