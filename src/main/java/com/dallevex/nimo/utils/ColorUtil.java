/*
 * Blends two ARGB colors linearly. interpolateColor turns both ints into #AARRGGBB strings,
 * interpolateHex mixes each channel by factor, and Color.parseColor turns the result back into an
 * int. A factor below 0 or above 1 returns the nearer endpoint unchanged, and a parse failure
 * returns endColor.
 */
package com.dallevex.nimo.utils;

import android.graphics.Color;

public abstract class ColorUtil {
    /** 同时处理startColor和endColor为透明色的情况 */
    public static int interpolateColor(int startColor, int endColor, float factor) {
        if (factor < 0f) {
            LogUtil.debugFormat("ColorUtil", "[calculateColor] factor=%f, return startColor", factor);
            return startColor;
        }
        if (factor > 1f) {
            LogUtil.debugFormat("ColorUtil", "[calculateColor] factor=%f, return endColor", factor);
            return endColor;
        }
        // 补齐为 #AARRGGBB，避免透明度较小时十六进制位数不足
        String strStartColor = String.format("#%08x", startColor);
        String strEndColor = String.format("#%08x", endColor);
        // Preset to the end color so the error log still has a value if interpolateHex throws.
        String colorString = strEndColor;
        try {
            colorString = interpolateHex(strStartColor, strEndColor, factor);
            return Color.parseColor(colorString);
        } catch (IllegalArgumentException e) {
            LogUtil.errorFormat("ColorUtil", e.getMessage() + "[calculateColor] startColor=%d, strStartColor=%s, endColor=%d, strEndColor=%s, colorString=%s, factor=%f", startColor, strStartColor, endColor, strEndColor, colorString, factor);
            return endColor;
        }
    }

    /** 按 ARGB 各分量线性插值，颜色格式为 #AARRGGBB */
    public static String interpolateHex(String startColor, String endColor, float factor) {
        if (factor < 0f) {
            return startColor;
        }
        if (factor > 1f) {
            return endColor;
        }
        // Both strings must be exactly #AARRGGBB, because channel pairs are read at fixed offsets
        // 1, 3, 5 and 7.
        int resStartA = Integer.parseInt(startColor.substring(1, 3), 16);
        int resStartR = Integer.parseInt(startColor.substring(3, 5), 16);
        int resStartG = Integer.parseInt(startColor.substring(5, 7), 16);
        int resStartB = Integer.parseInt(startColor.substring(7), 16);
        int resEndA = Integer.parseInt(endColor.substring(1, 3), 16);
        int resEndR = Integer.parseInt(endColor.substring(3, 5), 16);
        int resEndG = Integer.parseInt(endColor.substring(5, 7), 16);
        int resEndB = Integer.parseInt(endColor.substring(7), 16);
        // The cast truncates toward zero. Alpha 0x00 to 0xFF at factor 0.5 gives 127.5, which
        // becomes 127, or 0x7f. A factor in 0..1 keeps each channel in 0..255.
        int newResA = (int) (resStartA + ((resEndA - resStartA) * factor));
        int newResR = (int) (resStartR + ((resEndR - resStartR) * factor));
        int newResG = (int) (resStartG + ((resEndG - resStartG) * factor));
        int newResB = (int) (resStartB + ((resEndB - resStartB) * factor));
        return "#" + toHex2(newResA) + toHex2(newResR) + toHex2(newResG) + toHex2(newResB);
    }

    /**
     * Pads 0..15 to two hex digits, so 10 becomes "0a"; values above 255 give more digits.
     */
    public static String toHex2(int num) {
        String hex2 = Integer.toHexString(num);
        if (hex2.length() == 1) {
            hex2 = "0" + hex2;
        }
        return hex2;
    }

    public static int parseColorSafe(int startColor) {
        int startColorInt;
        try {
            // toHexString drops leading zeros, so 0xFF336699 round-trips unchanged, while a string
            // that parseColor rejects gives 0.
            String startColorStr = "#" + Integer.toHexString(startColor);
            startColorInt = Color.parseColor(startColorStr);
        } catch (Exception e) {
            startColorInt = 0;
        }
        return startColorInt;
    }
}
