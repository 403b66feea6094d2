/*
 * Formats numbers with at most two decimals and drops trailing zeros, rounding down with FLOOR.
 * For example, formatSeconds(1999) gives 1.999 and then "1.99", and 2000 gives "2".
 */
package app.upgrade;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public final class NumberFormatter {

    public final String formatSeconds(long milliseconds) {
        return formatDecimal(milliseconds / 1000.0);
    }

    public final String formatDecimal(double number) {
        DecimalFormat format = new DecimalFormat("0.##");
        format.setRoundingMode(RoundingMode.FLOOR);
        String result = format.format(number);
        return result;
    }
}
