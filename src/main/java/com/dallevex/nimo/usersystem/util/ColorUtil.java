/*
 * Small colour helpers: they format an int colour as #RRGGBB, split it into its RGB parts, and
 * build a copy of a bitmap whose alpha ramps up across its left part.
 */
package com.dallevex.nimo.usersystem.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.dallevex.nimo.utils.LogUtil;

/**
 * @Description : color util
 */
public abstract class ColorUtil {

    /**
     * Alpha is masked off, so 0x80FF8800 gives #FF8800, and the result always has six hex digits.
     */
    public static String toHexColorString(int color) {
        int rgb = color & 0xffffff;
        return String.format("#%06X", rgb);
    }

    public static int[] getRgbComponents(int color) {
        int[] rgb = {0, 0, 0};
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        int a = Color.alpha(color);
        // Logs all four components under the PushNotificationManager tag, but only red, green and
        // blue are returned.
        LogUtil.error("PushNotificationManager", r + " " + g + " " + b + " " + a);
        rgb[0] = r;
        rgb[1] = g;
        rgb[2] = b;
        return rgb;
    }

    /**
     * Returns a new ARGB_8888 bitmap built from copied pixels. For columns x < width*ratio, alpha
     * = x/logoWidth*255, scaled by 0.3 when decrease is set. Later columns keep their alpha,
     * unless decrease is set, which gives them 76. For example, with width 100 and ratio 0.5,
     * column 25 gets alpha 127, or 38 with decrease.
     */
    public static Bitmap applyAlphaGradient(Bitmap bitmap, float ratio, boolean decrease) {
        if (bitmap == null) {
            return null;
        }
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final int[] argbArray = new int[width * height];
        bitmap.getPixels(argbArray, 0, width, 0, 0, width, height);
        float logoWidth = bitmap.getWidth() * ratio;
        for (int x = 0; x < width; x++) {
            if (x < logoWidth) {
                for (int y = 0; y < height; y++) {
                    float alpha = (x / logoWidth) * 255f;
                    if (decrease) {
                        alpha = alpha * 0.3f;
                    }
                    int argbIndex = y * width + x;
                    // Only the top byte changes; the RGB bits are kept through the 0x00ffffff
                    // mask.
                    argbArray[argbIndex] = ((int) (alpha)) << 24 | (argbArray[argbIndex] & 0x00ffffff);
                }
            } else if (decrease) {
                for (int y = 0; y < height; y++) {
                    int argbIndex = y * width + x;
                    argbArray[argbIndex] = ((int) (255f * 0.3f)) << 24 | (argbArray[argbIndex] & 0x00ffffff);
                }
            }
        }
        return Bitmap.createBitmap(argbArray, width, height, Bitmap.Config.ARGB_8888);
    }

}
