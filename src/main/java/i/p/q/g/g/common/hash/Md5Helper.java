/*
 * Hashes a string with MD5 and renders the digest as lowercase hex, falling back to the string's
 * hashCode as decimal text when MD5 is unavailable.
 */
package i.p.q.g.g.common.hash;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Helper {

    public String toHex(byte[] digest) {
        StringBuilder hexStringBuilder = new StringBuilder();
        String hex;
        for (byte aMessageDigest : digest) {
            hex = Integer.toHexString(0xFF & aMessageDigest);
            // Pads single digits so each byte is two characters, e.g. byte 0x0A gives "a", written
            // as "0a".
            if (hex.length() == 1) {
                hexStringBuilder.append('0');
            }
            hexStringBuilder.append(hex);
        }
        return hexStringBuilder.toString();
    }

    public String md5(String text) {
        String result;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII text hashes by that
            // charset.
            messageDigest.update(text.getBytes());
            result = toHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            result = String.valueOf(text.hashCode());
        }
        return result;
    }
}
