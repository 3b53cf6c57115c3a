/*
 * Two static helpers that turn numbers into display strings: one trims trailing fractional zeros
 * from a numeric string, the other formats a double with two decimals.
 */
package com.dallevex.nimo.usersystem.util;

import java.text.DecimalFormat;

public class DigitUtil {
    public static String removeTrailingZeros(String content) {
        if (content == null) {
            return "";
        }
        // Only strings with a dot after the first character are trimmed, so "100" and ".50" come
        // back unchanged.
        if (content.indexOf(".") > 0) {
            // The anchored pattern removes the whole trailing run of zeros and then a bare dot:
            // "1.500" becomes "1.5", and "2.000" becomes "2." and then "2".
            content = content.replaceAll("0+?$", "");
            content = content.replaceAll("[.]$","");
        }
        return content;
    }

    public static String formatDecimal(double valueToFormat) {
        // The pattern "#.00" always prints two decimals but no leading zero, so 0.5 gives ".50".
        // DecimalFormat rounds half-even by default.
        DecimalFormat df2 = new DecimalFormat("#.00");
        return df2.format(valueToFormat);
    }
}
