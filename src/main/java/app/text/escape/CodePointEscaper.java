package app.text.escape;

import java.io.IOException;
import java.io.Writer;

public class CodePointEscaper extends CodePointTranslator {
    public final int rangeStart;
    public final int rangeEnd;
    public final boolean between;

    public CodePointEscaper(final int below, final int above, final boolean between) {
        rangeStart = below;
        rangeEnd = above;
        this.between = between;
    }

    @Override
    public boolean translateCodePoint(int codePoint, Writer out) throws IOException {
        // between: escape only inside the range; otherwise escape only outside it
        boolean escape;
        if (between) {
            escape = codePoint >= rangeStart && codePoint <= rangeEnd;
        } else {
            escape = codePoint < rangeStart || codePoint > rangeEnd;
        }
        if (!escape) {
            return false;
        }
        if (codePoint > 0xffff) {
            out.write(escapeSupplementary(codePoint));
        } else {
            out.write("\\u");
            out.write(HEX_DIGITS[(codePoint >> 12) & 15]);
            out.write(HEX_DIGITS[(codePoint >> 8) & 15]);
            out.write(HEX_DIGITS[(codePoint >> 4) & 15]);
            out.write(HEX_DIGITS[codePoint & 15]);
        }
        return true;
    }

    /**
     * UnicodeEscaper overrides this to write a supplementary code point as two surrogate escapes.
     */
    public String escapeSupplementary(int codePoint) {
        throw null;
    }
}
