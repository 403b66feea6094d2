/*
 * Base for escaping text. The driving loop in translate(CharSequence, Writer) asks the abstract
 * per-position translate how much input it handled. When nothing is handled, it copies the
 * character through unchanged; otherwise it advances past what was handled. Subclasses only decide
 * what to write at a single index. Shared helpers supply uppercase hex formatting and argument
 * checks.
 */
package app.text.escape;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Locale;

public abstract class CharSequenceTranslator {
    /**
     * Uppercase hex digits, indexed by a 4-bit value (0 to 15), used to build fixed four-digit
     * escapes.
     */
    public static final char[] HEX_DIGITS = new char[]{
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };

    public static String toUpperHex(int value) {
        return Integer.toHexString(value).toUpperCase(Locale.ENGLISH);
    }

    /**
     * The message is formatted with String.format only when the check fails, so passing arguments
     * costs little on success.
     */
    public static void check(boolean expression, String message, Object... values) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(message, values));
        }
    }

    /**
     * A null input returns null. The writer starts at twice the input length to allow for escapes
     * that grow the text. An IOException is wrapped as unchecked, since a StringWriter is the
     * target.
     */
    public final String translateToString(CharSequence input) {
        Writer writer = null;
        if (input == null) {
            return null;
        } else {
            try {
                writer = new StringWriter(input.length() * 2);
                translate(input, writer);
                return writer.toString();
            } catch (IOException ioe) {
                throw new RuntimeException(ioe);
            }
        }
    }

    public final void translate(CharSequence input, Writer out) throws IOException {
        check(out != null, "The Writer must not be null");
        if (input == null) {
            return;
        }
        int pos = 0;
        int len = input.length();
        while (pos < len) {
            int consumed = translate(input, pos, out);
            // When nothing was consumed, the character is copied. A high surrogate followed by a
            // low surrogate is copied together, so a pair is never split between loop passes.
            if (consumed == 0) {
                char c1 = input.charAt(pos);
                out.write(c1);
                pos++;
                if (Character.isHighSurrogate(c1) && pos < len) {
                    char c2 = input.charAt(pos);
                    if (Character.isLowSurrogate(c2)) {
                        out.write(c2);
                        pos++;
                    }
                }
            } else {
                // consumed counts code points, not chars
                for (int pt = 0; pt < consumed; pt++) {
                    pos += Character.charCount(Character.codePointAt(input, pos));
                }
            }
        }
    }

    /**
     * Subclasses write any replacement for the text at index and return how much they consumed, or
     * 0 to leave the text for the caller to copy.
     */
    public abstract int translate(CharSequence input, int index, Writer out) throws IOException;
}
