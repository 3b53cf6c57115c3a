/*
 * Turns counts into short display strings with a one-letter magnitude suffix, in many variants
 * that differ in thresholds, decimals, letter case and spacing. Each public method picks the first
 * matching branch from the largest magnitude down and formats with Locale.ENGLISH, so the decimal
 * mark is always a dot. Counts below the lowest threshold, including zero and negatives, come back
 * as plain digits. The alias methods near the end add no logic of their own and forward to one of
 * the formatters.
 */
package com.dallevex.nimo.homepage.util;

import com.dallevex.nimo.utils.LogUtil;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * @Description 数字转换工具类
 */
public abstract class NumberConvertUtil {

    /**
     * @param number 数字
     * @return String 带单位返回的字符   1.0m
     */
    public static String formatShortCount(long number) {
        // Units are millions (m), ten-thousands (w) and thousands (k), e.g. 25,000 → 25000/10000f
        // = 2.5 → "2.5w", and 1,500 → "1.5k".
        String s;
        if (number >= 1000000) {
            s = String.format(Locale.ENGLISH, "%.1f", number / 1000000f) + "m";
        } else if (number >= 10000) {
            s = String.format(Locale.ENGLISH, "%.1f", number / 10000f) + "w";
        } else if (number >= 1000) {
            s = String.format(Locale.ENGLISH, "%.1f", number / 1000f) + "k";
        } else {
            s = String.valueOf(number);
        }
        return s;
    }


    /**
     * @param number 数字
     * @return String 带单位返回的字符   1.0m
     */
    public static String formatShortCountWithBillions(long number) {
        String s;
        // The long is cast to float before the comparison, so very large counts are compared with
        // float precision rather than exactly.
        if ((float) number >= 1E12F) {
            s = String.format(Locale.ENGLISH, "%.1f", (float) number / 1E12F) + "b";
        } else if (number >= 1000000) {
            // %.1f rounds the float quotient to one decimal, e.g. 1,234,567 → 1.234567 → "1.2m".
            s = String.format(Locale.ENGLISH, "%.1f", (float) number / 1000000) + "m";
        } else if (number >= 1000) {
            s = String.format(Locale.ENGLISH, "%.1f", (float) number / 1000) + "k";
        } else {
            s = String.valueOf(number);
        }
        return s;
    }

    /**
     * @param number 数字
     * @return String 带单位返回的字符 1,200,000  ==》 1.2m   1,200  ==》 1.2k
     */
    public static String formatCountRounded(long number) {
        String s;
        try {
            // For a whole long the scale-1 half-up rounding leaves the value itself, e.g. 1,250 →
            // 1250.0, so the branches below divide that double.
            double formatNumber = roundToOneDecimal(number);

            if ((float) number >= 1E12F) {
                s = String.format(Locale.ENGLISH, "%.1f", formatNumber / 1E12F) + "b";
            } else if (number >= 1000000) {
                s = String.format(Locale.ENGLISH, "%.1f", formatNumber / 1000000) + "m";
            } else if (number >= 1000) {
                // 1,250 → 1.25 → %.1f rounds half up → "1.3k".
                s = String.format(Locale.ENGLISH, "%.1f", formatNumber / 1000) + "k";
            } else {
                s = String.valueOf(number);
            }
        } catch (Exception e) {
            // On any exception the caller still gets a usable string, the raw digits, and the
            // message is logged under this class name.
            s = String.valueOf(number);
            LogUtil.error("NumberConvertUtil", e.getMessage());
        }
        return s;
    }

    /**
     * @param number 数字
     * @return String 带单位返回的字符 1,200,000  ==》 1.20M   1,200  ==》 1.20K
     */
    public static String formatCountTwoDecimals(long number) {
        String s;
        if ((float) number >= 1E12F) {
            // Same thresholds as the one-decimal variant but with two decimals and capital
            // letters, e.g. 1,200,000 → "1.20M".
            s = String.format(Locale.ENGLISH, "%.2f", (float) number / 1E12F) + "B";
        } else if (number >= 1000000) {
            s = String.format(Locale.ENGLISH, "%.2f", (float) number / 1000000) + "M";
        } else if (number >= 1000) {
            s = String.format(Locale.ENGLISH, "%.2f", (float) number / 1000) + "K";
        } else {
            s = String.valueOf(number);
        }
        return s;
    }


    /**
     * @Description 千或百万或十亿, 保留一位小数（四舍五入），小于10000时原样返回
     */
    public static String formatCountCompactK(long number) {
        String s;
        if ((float) number >= 1E12F) {
            s = String.format(Locale.ENGLISH, "%.1f", (float) number / 1E12F) + "b";
        } else if (number >= 1000000) {
            s = String.format(Locale.ENGLISH, "%.1f", (float) number / 1000000) + "m";
        } else if (number >= 10000) {
            s = String.format(Locale.ENGLISH, "%.1f", (float) number / 1000) + "k";
        } else {
            s = String.valueOf(number);
        }
        return s;
    }

    /**
     * @Description 千或百万，保留一位小数
     * 千位以下的零头小于100时，小数位不保留
     */
    public static String formatCountMKSuffix(long number) {
        String s;
        if (number >= 1000000) {
            s = String.format(Locale.ENGLISH, "%.1f", (float) number / 1000000) + "M";
        } else if (number >= 10000) {
            // The remainder below the thousands decides the decimals: 12,345 has 345 ≥ 100 →
            // "12.3K", while 12,050 has 50 → %.0f of 12.05 → "12K".
            if ((int) (number % 1000) >= 100) {
                s = String.format(Locale.ENGLISH, "%.1f", (float) number / 1000) + "K";
            } else {
                s = String.format(Locale.ENGLISH, "%.0f", (float) number / 1000) + "K";
            }
        } else {
            s = String.valueOf(number);
        }
        return s;
    }

    /**
     * @param number 数字
     * @return String 带单位返回的字符   1.0M
     */
    public static String formatCountWithBillionPlus(long number) {
        String s;
        if ((float) number >= 1E12F) {
            s = String.format(Locale.ENGLISH, "%.1f", (float) number / 1E12F) + "B+";
        } else if ((float) number >= 1000000 * 1000) {
            s = String.format(Locale.ENGLISH, "%.1f", (float) number / (1000000 * 1000)) + "B";
        } else if (number >= 1000000) {
            s = String.format(Locale.ENGLISH, "%.1f", (float) number / 1000000) + "M";
        } else if (number >= 1000) {
            s = String.format(Locale.ENGLISH, "%.1f", (float) number / 1000) + "K";
        } else {
            s = String.valueOf(number);
        }
        return s;
    }

    /**
     * 超过10000使用K、超过1000000使用M的方式展示,并且保留一位小数点
     */
    public static String formatCountFromString(String value) {
        double lValue;

        try {
            // A null or non-numeric argument throws here and the method returns "0" instead of a
            // formatted value.
            lValue = Double.parseDouble(value);
        } catch (Exception e) {
            return "0";
        }


        if (lValue >= 1000000) {
            value = String.format(Locale.ENGLISH, "%.1f", (double) (lValue / (1000000))) + "M";
        } else if (lValue >= 10000) {
            value = String.format(Locale.ENGLISH, "%.1f", (double) (lValue / (1000))) + "K";
        } else {
            // Below 10,000 the parsed double is printed as is, so "42" comes back as "42.0".
            value = String.valueOf(lValue);
        }

        return value;
    }


    /**
     * 千或百万, 保留一位小数（四舍五入）
     */
    public static String formatCountMKDecimal(long number) {
        String s;
        // Same branches and outputs as formatCountMKSuffix.
        if (number >= 1000000) {
            s = String.format(Locale.ENGLISH, "%.1f", (float) number / 1000000) + "M";
        } else if (number >= 10000) {
            if ((int) (number % 1000) >= 100) {
                s = String.format(Locale.ENGLISH, "%.1f", (float) number / 1000) + "K";
            } else {
                s = String.format(Locale.ENGLISH, "%.0f", (float) number / 1000) + "K";
            }
        } else {
            s = String.valueOf(number);
        }
        return s;
    }


    public static String formatCountWithSpacedK(long number) {
        String s;
        // Integer division makes this true only from 10,000 up, yet the value is divided by 1,000,
        // e.g. 12,345 → "12.3 k".
        if (number / 10000 > 0) {
            // 数字与k之间空一格
            s = String.format(Locale.ENGLISH, "%.1f", number / 1000f) + " k";
        } else {
            s = String.valueOf(number);
        }
        return s;
    }

    public static String formatThousands(long number) {
        String s;
        // True for counts of 1,000 and more, e.g. 1,500 → "1.5k"; 999 stays "999".
        if (number / 1000 > 0) {
            s = String.format(Locale.ENGLISH, "%.1f", number / 1000f) + "k";
        } else {
            s = String.valueOf(number);
        }
        return s;
    }

    // Other names the callers use for the formats above (each call site's twin calls the named one).
    public static String formatCount(long number) {
        return formatShortCountWithBillions(number);
    }

    public static String formatCount(int number) {
        // The int is widened to long, so it formats exactly like the long overload.
        return formatCount((long) number);
    }

    public static String formatNumber(long number) {
        return formatShortCountWithBillions(number);
    }

    public static String formatCoin(long number) {
        return formatShortCountWithBillions(number);
    }

    public static String formatDiamond(long number) {
        return formatShortCountWithBillions(number);
    }

    public static String formatPlayCount(long number) {
        return formatShortCountWithBillions(number);
    }

    public static String convertNumber(long number) {
        return formatShortCountWithBillions(number);
    }

    public static String convertBalance(long number) {
        return formatShortCountWithBillions(number);
    }

    public static String convert4K7M13B(long number) {
        return formatShortCountWithBillions(number);
    }

    public static String convert5K7M13B(long number) {
        // Unlike convert4K7M13B, this one keeps counts under 10,000 as plain digits.
        return formatCountCompactK(number);
    }

    public static String convertViewerNum(long number) {
        return formatCountWithSpacedK(number);
    }

    public static String convertCommission(String value) {
        // Parses the text as a double; unparseable text yields "0".
        return formatCountFromString(value);
    }

    /**
     * 四舍五入
     */
    private static double roundToOneDecimal(long input) {
        // new BigDecimal(long) holds the value exactly; setScale(1, HALF_UP) only adds one zero
        // decimal place, since a long has no fraction to round.
        BigDecimal inputBd = new BigDecimal(input);
        /**
         * setScale函数中的两个参数依此是
         * 要保留的小数点位数
         * 使用的舍入模式(ROUND_HALF_UP:四舍五入)
         */
        return inputBd.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
