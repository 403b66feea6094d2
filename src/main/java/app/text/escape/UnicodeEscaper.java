package app.text.escape;

public class UnicodeEscaper extends CodePointEscaper {
    public UnicodeEscaper(int below, int above, boolean between) {
        super(below, above, between);
    }

    /**
     * Escapes everything below codePointLow or above codePointHigh; both bounds stay literal.
     */
    public static UnicodeEscaper outsideOf(int codePointLow, int codePointHigh) {
        return new UnicodeEscaper(codePointLow, codePointHigh, false);
    }

    @Override
    public String escapeSupplementary(int codePoint) {
        char[] surrogatePair = Character.toChars(codePoint);
        return "\\u" + toUpperHex(surrogatePair[0]) + "\\u" + toUpperHex(surrogatePair[1]);
    }
}
