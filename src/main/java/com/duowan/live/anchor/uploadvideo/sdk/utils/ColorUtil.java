/*
 * Converts between packed ARGB ints and "#AARRGGBB" hex strings, and adds, replaces or ignores the
 * alpha part of such strings. A string of 9 or more characters is treated as already carrying
 * alpha.
 */
package com.duowan.live.anchor.uploadvideo.sdk.utils;

import android.graphics.Color;
import android.text.TextUtils;

public abstract class ColorUtil {

    /**
     * Example: 0xFF112233 becomes "#ff112233", in lowercase, with each channel padded to two
     * digits by toHexByte.
     */
    public static String toHexColor(int color) {
        int alpha = Color.alpha(color);
        int blue = Color.blue(color);
        int green = Color.green(color);
        int red = Color.red(color);

        String alpha16 = toHexByte(alpha);
        String blue16 = toHexByte(blue);
        String green16 = toHexByte(green);
        String red16 = toHexByte(red);

        return "#" + alpha16 + red16 + green16 + blue16;
    }

    /**
     * @param percent 透明度比例（0~1）
     * @param color   颜色字符串，长度不小于9位（已带透明度）时原样返回
     */
    public static String withAlpha(float percent, String color) {
        // The fraction is first cut to a whole percent, so 0.5 gives 50, then "80" from
        // alphaToHex; "#FF0000" then becomes "#80FF0000".
        String alpha = alphaToHex((int) (percent * 100));
        String a16 = "#" + alpha;
        if (color.length() >= 9) {
            return color;
        } else if (color.contains("#")) {
            return a16 + color.substring(1);
        } else {
            return a16 + color;
        }
    }

    /**
     * Scales a 0 to 100 percent onto 0 to 255 and rounds: 50 gives 127.5, which rounds to 128,
     * "80"; 0 gives "00" after padding; 100 gives "ff".
     */
    public static String alphaToHex(int alpha) {
        int tempAlpha = alpha * 255;
        String a16 = Integer.toHexString(Math.round(tempAlpha * 1.0f / 100));
        if (a16.length() < 2) {
            a16 = "0" + a16;
        }
        return a16;
    }

    public static boolean colorEquals(String color, String targetColor) {
        if (color.equalsIgnoreCase(targetColor)) {
            return true;
        } else {
            // Skips the first three characters of both strings, so for "#AARRGGBB" strings only
            // the colour is compared; "#80FF0000" and "#FFFF0000" count as equal.
            return !TextUtils.isEmpty(color) && color.substring(3).equalsIgnoreCase(targetColor.substring(3));
        }
    }

    /**
     * alphaStr replaces "#AA" in a target of 9 or more characters, or goes right after "#" in a
     * shorter one; for example "80" with "#FF0000" gives "#80FF0000".
     */
    public static String replaceAlphaHex(String alphaStr, String target) {
        String colorStr = null;
        if (target.length() >= 9) {
            colorStr = "#" + alphaStr + target.substring(3);
        } else {
            colorStr = "#" + alphaStr + target.substring(1);
        }
        return colorStr;
    }

    private static String toHexByte(int value) {
        String valueStr = "00" + Integer.toHexString(value);
        valueStr = valueStr.substring(valueStr.length() - 2);
        return valueStr;
    }

}
