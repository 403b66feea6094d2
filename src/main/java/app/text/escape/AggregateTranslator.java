/*
 * Combines several translators into one by trying each in turn at the current position. The first
 * translator that consumes input wins, so the order passed to the constructor sets the priority.
 */
package app.text.escape;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

public class AggregateTranslator extends CharSequenceTranslator {
    /**
     * Holds the translators in constructor order; null entries and a null array are skipped, so an
     * empty list is possible.
     */
    public final List<CharSequenceTranslator> translators = new ArrayList<>();

    public AggregateTranslator(CharSequenceTranslator... translators) {
        if (translators != null) {
            for (CharSequenceTranslator translator : translators) {
                if (translator != null) {
                    this.translators.add(translator);
                }
            }
        }
    }

    @Override
    public int translate(CharSequence input, int index, Writer out) throws IOException {
        // A translator that returns 0 has written nothing, so the next one can safely try the same
        // position. If all return 0, the caller copies the character unchanged.
        for (CharSequenceTranslator translator : translators) {
            int consumed = translator.translate(input, index, out);
            if (consumed != 0) {
                return consumed;
            }
        }
        return 0;
    }
}
