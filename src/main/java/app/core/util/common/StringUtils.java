/*
 * Plain string helpers: hex encoding of bytes, an MD5-based key, a null-or-empty test, removal of
 * characters above U+00FF and extraction of word tokens.
 */
package app.core.util.common;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    static {
        new DecimalFormat("0");
    }

    public static String toHex(byte buffer[]) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < buffer.length; i++) {
            // The & 0xFF maps the signed byte to 0–255, and single digits get a leading 0, so -1
            // gives "ff" and 10 gives "0a", always two characters per byte.
            String hex = Integer.toHexString(buffer[i] & 0xFF);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    public static String md5(String key) {
        String cacheKey;
        try {
            MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(key.getBytes());
            cacheKey = toHex(mDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            // Without MD5 the key falls back to the decimal hashCode, which is not a 32-character
            // hex string.
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

    public static boolean isEmpty(CharSequence str) {
        return (str == null || str.length() == 0);
    }

    public static String stripNonLatin(String original) {
        if (TextUtils.isEmpty(original)) {
            return original;
        }
        String newString = original.replaceAll("[^\\x00-\\xff]", "");
        return newString;
    }

    public static List<String> extractWords(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        ArrayList<String> result = new ArrayList<String>();
        // Tokens are runs of letters, apostrophes and '!'. Null or empty input gives null, while
        // text with no match gives an empty list.
        Pattern p = Pattern.compile("\\b([A-Za-z'!]+)\\b");
        Matcher m = p.matcher(text);
        while (m.find()) {
            result.add(m.group());
        }

        return result;
    }
}
