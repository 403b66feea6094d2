/*
 * Replaces substrings using a fixed map and always prefers the longest key that matches at a
 * position. A bitset of first characters rejects most positions without any map lookup, and the
 * key lengths limit which substrings are tried.
 */
package app.text.escape;

import java.io.IOException;
import java.io.Writer;
import java.security.InvalidParameterException;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

public class LookupTranslator extends CharSequenceTranslator {
    /**
     * Keys are stored as Strings, so lookups compare by content; other CharSequence types need not
     * define equals that way.
     */
    public final Map<String, String> lookup;
    public final BitSet firstChars;
    public final int minLength;
    public final int maxLength;

    public LookupTranslator(Map<CharSequence, CharSequence> lookupMap) {
        if (lookupMap == null) {
            throw new InvalidParameterException("lookupMap cannot be null");
        }
        this.lookup = new HashMap<>();
        this.firstChars = new BitSet();
        // An empty map leaves minLength at Integer.MAX_VALUE and maxLength at 0, but the empty
        // bitset makes translate return 0 before those values are used.
        int currentMinLength = Integer.MAX_VALUE;
        int currentMaxLength = 0;
        for (Map.Entry<CharSequence, CharSequence> pair : lookupMap.entrySet()) {
            // Keys that give the same string overwrite each other, and the last entry in iteration
            // order wins.
            this.lookup.put(pair.getKey().toString(), pair.getValue().toString());
            this.firstChars.set(pair.getKey().charAt(0));
            int currentKeySize = pair.getKey().length();
            if (currentKeySize < currentMinLength) {
                currentMinLength = currentKeySize;
            }
            if (currentKeySize > currentMaxLength) {
                currentMaxLength = currentKeySize;
            }
        }
        this.minLength = currentMinLength;
        this.maxLength = currentMaxLength;
    }

    @Override
    public int translate(CharSequence input, int index, Writer out) throws IOException {
        if (firstChars.get(input.charAt(index))) {
            int max = maxLength;
            // Clamps the window near the end of the input, so subSequence never goes past its
            // length.
            if (index + max > input.length()) {
                max = input.length() - index;
            }
            // Tries the longest window first. With keys "a" and "ab" and input "abc", "ab" matches
            // and 2 is returned.
            for (int i = max; i >= minLength; i--) {
                CharSequence subSeq = input.subSequence(index, index + i);
                String result = lookup.get(subSeq.toString());
                if (result != null) {
                    out.write(result);
                    return i;
                }
            }
        }
        return 0;
    }
}
