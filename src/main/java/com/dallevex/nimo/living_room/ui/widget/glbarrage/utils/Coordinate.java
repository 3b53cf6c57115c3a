/*
 * Converts pixel positions into a drawing space scaled by screen height. In it, y runs from -1 at
 * 0 to 1 at the height, and x runs from -width/height to width/height. Until setScreenSize runs,
 * width and height are 1.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.utils;

public abstract class Coordinate {
    private static final float designSize = Math.abs(2f);
    private static float scaleHeight = designSize;
    private static float screenWidth = 1f;
    private static float screenHeight = 1f;

    public static float getXStart() {
        // For a 1080 by 1920 screen this gives 3 * 1080 / 1920 = 1.6875.
        return toScreenX(screenWidth * 2);
    }

    public static float getYStart() {
        return toScreenY(screenHeight * 2);
    }

    public static void setScreenSize(int width, int height) {
        scaleHeight = screenHeight = height;
        screenWidth = width;
    }

    public static float toScreenX(float x) {
        final float length = designSize * screenWidth / screenHeight;
        return x * length / screenWidth - length / 2f;
    }

    public static float toScreenY(float y) {
        return y * designSize / scaleHeight - designSize / 2f;
    }

    public static float toDesignUnit(float len) {
        return len * designSize / scaleHeight;
    }

    public static float fromScreenX(float surX) {
        final float length = designSize * screenWidth / screenHeight;
        return (surX + length / 2f) * screenWidth / length;
    }
}
