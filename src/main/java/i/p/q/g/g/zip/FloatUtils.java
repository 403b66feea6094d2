/*
 * Rounds a quotient to two decimals by formatting it as text and parsing it back, logging the
 * rounded value.
 */
package i.p.q.g.g.zip;

import app.log.compat.LegacyLog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FloatUtils {

    public static final String TAG = "a";

    /**
     * Divides and rounds the quotient to two decimals; returns 0 if that fails.
     */
    public static float divideRounded(float value, float divisor) {
        float result = value / divisor;
        try {
            // Locale.US fixes '.' as the decimal point, which Float.parseFloat needs; e.g. 10/3
            // formats as "3.33" and parses to 3.33f.
            DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            String p = decimalFormat.format(result);
            result = Float.parseFloat(p);
            LegacyLog.logWarning(TAG, "value:%s", result);
        } catch (Exception e) {
            result = 0;
        }
        return result;
    }

}
