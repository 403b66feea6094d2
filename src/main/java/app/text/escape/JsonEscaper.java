package app.text.escape;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class JsonEscaper {
    public final static CharSequenceTranslator JSON_ESCAPE;

    static {
        Map<CharSequence, CharSequence> escapeMap = new HashMap<>();
        escapeMap.put("\"", "\\\"");
        escapeMap.put("\\", "\\\\");
        escapeMap.put("/", "\\/");

        JSON_ESCAPE =
                new AggregateTranslator(
                        new LookupTranslator(Collections.unmodifiableMap(escapeMap)),
                        new LookupTranslator(ControlCharEscapes.CONTROL_ESCAPES),
                        UnicodeEscaper.outsideOf(32, 126));
    }

    /**
     * A null input returns null, as translateToString allows.
     */
    public static final String escapeJson(String input) {
        return JSON_ESCAPE.translateToString(input);
    }
}
