package com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage;

import android.content.res.Resources;

import com.dallevex.nimo.utils.SharedPreferenceManager;

/**
 * Barrage settings. The switches, alpha, size and speed the user picks are kept in the
 * "ChannelConfig" preferences; the sizes and the backlog thresholds of the bullet queue are fixed.
 */
public class BarrageConfig {
    private static final String PREFERENCE = "ChannelConfig";
    private static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;

    /** Bullet text size and the space under each line, in px. */
    public static float textSize = 16 * DENSITY;
    public static float lineSpacing = 4 * DENSITY;

    public static final int BARRAGE_AVATAR_SIZE = (int) (20 * DENSITY);
    public static final int BARRAGE_STROKE_WIDTH = (int) (1 * DENSITY);
    public static final int BARRAGE_PADDING_TOP = (int) (40 * DENSITY);
    public static final int BARRAGE_PADDING_V = (int) (10 * DENSITY);
    public static final int BARRAGE_PADDING_H = (int) (6 * DENSITY);
    public static final int BARRAGE_NO_MARGIN = (int) (48 * DENSITY);
    public static final int BARRAGE_SPACING = (int) (8 * DENSITY);
    public static final int BARRAGE_LINE_SPACING = (int) (4 * DENSITY);

    /** Bullets queued beyond activeAccSize speed the rest up, by at most accelerate. */
    public static int activeAccSize = 30;
    public static int accDenominator = 60;
    public static float accelerate = 0.5f;
    /** Below this many queued bullets the speed is used as it is, with no random spread. */
    public static int openRandomSpeedSize = 10;
    /** The queue switches to reduced mode at or below openSpeedValue and back at closeSpeedValue. */
    public static int openSpeedValue = 5;
    public static int closeSpeedValue = 20;
    /** Rows that a fill pass places bullets in. */
    public static int baseSpeed = 10;

    private static final String BARRAGE_MODEL = "barrage_model";
    private static final String VIDEO_BARRAGE_MODEL = "video_barrage_model";
    private static final String BARRAGE_ALPHA = "barrage_alpha";
    private static final String BARRAGE_SIZE = "barrage_size_new_1";
    private static final String BARRAGE_SPEED = "barrage_speed";

    /** The room's barrage model: 0 off, 1 on. */
    public static int getActiveAccSize() {
        return SharedPreferenceManager.getInt(PREFERENCE, BARRAGE_MODEL, 1);
    }

    /** The video show's barrage model: 1 on. */
    public static int getLineCount() {
        return SharedPreferenceManager.getInt(PREFERENCE, VIDEO_BARRAGE_MODEL, 1);
    }

    /** The barrage alpha, 0 to 1. */
    public static float getSpeedFactor() {
        return SharedPreferenceManager.getFloat(PREFERENCE, BARRAGE_ALPHA, 1f);
    }

    /** The bullet size in percent of the default, 80 unless set. */
    public static int getChannelHeight() {
        return SharedPreferenceManager.getInt(PREFERENCE, BARRAGE_SIZE, 80);
    }

    public static void setChannelCount(int percent) {
        SharedPreferenceManager.putInt(PREFERENCE, BARRAGE_SIZE, percent);
    }

    /** The time a bullet takes to cross the screen, in ms. */
    public static int getBarrageSpeed() {
        return SharedPreferenceManager.getInt(PREFERENCE, BARRAGE_SPEED, 8500);
    }

    public static void setBarrageSpeed(int speed) {
        SharedPreferenceManager.putInt(PREFERENCE, BARRAGE_SPEED, speed);
    }
}
