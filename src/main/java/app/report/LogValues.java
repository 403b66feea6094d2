/*
 * String helpers for log values: a null or empty value becomes "NA", and a boolean becomes "True"
 * or "False".
 */
package app.report;

import android.text.TextUtils;

public class LogValues {
    public static String orNa(Object o) {
        // null gives "NA" without calling toString; otherwise an empty toString result also
        // becomes "NA".
        return null == o ? "NA" : emptyToNa(o.toString());
    }

    /**
     * 如果input值为empty, 返回值为NA字符串, 否则返回原值
     *
     * @param input 输入值
     * @return ""-> "NA", null -> "NA", "something" -> "something"
     */
    public static String emptyToNa(String input) {
        return TextUtils.isEmpty(input) ? "NA" : input;
    }

    /**
     * Inserts "sub0" before the last character unless lid already contains "sub", so "abc1"
     * becomes "abcsub01". A null or empty lid throws inside the try, and the method then returns
     * null.
     */
    public static String insertSubZero(String lid) {
        // return sub0X
        String ret = lid;
        try {
            if (!lid.contains("sub")) {
                ret = lid.substring(0, lid.length()-1) + "sub0" + lid.substring(lid.length()-1);
            }
        } catch (Exception e) {
          e.printStackTrace();
          ret = null;
        }

        return ret;
    }

    public static String boolToString(boolean b) {
        return b ? "True" : "False";
    }
}
