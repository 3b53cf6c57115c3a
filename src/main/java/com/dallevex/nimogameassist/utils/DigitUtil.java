package com.dallevex.nimogameassist.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Number texts of the streamer screens: amounts with at most two decimals and no trailing zeros,
 * balances and counts with thousands separators, and short counts with K and M.
 */
public class DigitUtil {

    /** 12.50 gives "12.5", 3.999 gives "3.99", -10000 gives "-10000". */
    public static String formatAmount(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
    }

    /** Text that is no number comes back as it is. */
    public static String formatAmount(String value) {
        try {
            return formatAmount(Double.parseDouble(value));
        } catch (Exception e) {
            return value;
        }
    }

    /** 12345.5 gives "12,345.5". */
    public static String formatBalance(double value) {
        return new DecimalFormat("#,##0.##").format(new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.DOWN));
    }

    public static String formatBalance(String value) {
        try {
            return formatBalance(Double.parseDouble(value));
        } catch (Exception e) {
            return value;
        }
    }

    /** 12345 gives "12,345". */
    public static String formatCount(int count) {
        return new DecimalFormat("#,##0").format(count);
    }

    /** 999 stays "999", 1250 gives "1.2K", 3400000 gives "3.4M". */
    public static String formatNumber(int number) {
        if (number < 1000) {
            return String.valueOf(number);
        }
        if (number < 1000000) {
            return formatAmount(Math.floor(number / 100d) / 10d) + "K";
        }
        return formatAmount(Math.floor(number / 100000d) / 10d) + "M";
    }

    /** One decimal: 123.45 gives "123.4". */
    public static String formatDecimal(float value) {
        return String.format(Locale.US, "%.1f", Math.floor(value * 10) / 10);
    }
}
