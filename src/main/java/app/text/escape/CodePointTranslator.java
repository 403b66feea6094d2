/*
 * Adapts per-code-point escapers to the sequence translator contract. It decodes the full code
 * point at the index, so a surrogate pair is offered as one unit.
 */
package app.text.escape;

import java.io.IOException;
import java.io.Writer;

public abstract class CodePointTranslator extends CharSequenceTranslator {
    @Override
    public final int translate(CharSequence input, int index, Writer out) throws IOException {
        int codePoint = Character.codePointAt(input, index);
        boolean consumed = translateCodePoint(codePoint, out);
        // Returns 1 because one whole code point was handled, and the caller's loop advances by
        // code points.
        if (consumed) {
            return 1;
        } else {
            return 0;
        }
    }

    public abstract boolean translateCodePoint(int codePoint, Writer out) throws IOException;
}
