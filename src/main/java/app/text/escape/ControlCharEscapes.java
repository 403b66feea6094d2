/*
 * Shared read-only table mapping the common control characters to their backslash escapes.
 */
package app.text.escape;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ControlCharEscapes {
    public final static Map<CharSequence, CharSequence> CONTROL_ESCAPES;

    static {
        Map<CharSequence, CharSequence> controlEscapeMap = new HashMap<>();
        controlEscapeMap.put("\b", "\\b");             // backspace
        controlEscapeMap.put("\n", "\\n");             // newline
        controlEscapeMap.put("\t", "\\t");             // tab
        controlEscapeMap.put("\f", "\\f");             // formfeed
        controlEscapeMap.put("\r", "\\r");             // carriage return
        // The map is wrapped as unmodifiable, so translators that share this table cannot change
        // it.
        CONTROL_ESCAPES = Collections.unmodifiableMap(controlEscapeMap);
    }
}
