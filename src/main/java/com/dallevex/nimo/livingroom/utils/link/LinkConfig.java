/*
 * Holds the shared static link settings and the seat layouts, whose rectangles are fractions (0 to
 * 1) of the video frame. The static block sets all defaults, and resetConfig restores only mode
 * and the three boolean flags. The two-, three-, four-, six- and nine-seat grids are built when
 * the class loads. The seven-seat layout and the mode-3 layout from createThreeSeatParams are
 * built on first request and then cached. getAudienceRect asks AudienceLinkManager for the current
 * link mode and returns the audience seat rectangle that matches that layout.
 */
package com.dallevex.nimo.livingroom.utils.link;

import android.graphics.RectF;

import com.dallevex.link.linklayout.LinkLayoutParams;
import com.dallevex.nimo.livingroom.manager.AudienceLinkManager;

public abstract class LinkConfig {
    /**
     * ClientSeiHelper reads this to pick a layout and slot count: 3, 7 and 9 have their own
     * branches there.
     */
    public static int mode;
    public static boolean enabledFlag;
    public static boolean autoLayout;
    /**
     * When true, ClientSeiHelper uses each user's pos as its render slot instead of its rank by
     * pos.
     */
    public static boolean renderByIndex;
    public static int timeoutMs;
    public static int maxSeats;
    public static long durationMs;
    /**
     * Null until createThreeSeatParams or createSeatSevenParams first runs; after that the same
     * instance is returned.
     */
    private static LinkLayoutParams threeSeatCache;
    private static LinkLayoutParams sevenSeatCache;
    /**
     * Two equal halves side by side.
     */
    public static final LinkLayoutParams twoSeatParams = new LinkLayoutParams.Builder()
            .putRect(0, new RectF(0.0F, 0.0F, 0.5F, 1.0F))
            .putRect(1, new RectF(0.5F, 0.0F, 1.0F, 1.0F))
            .setAspectRatio(3, 2)
            .setMode(3)
            .build();

    public static final LinkLayoutParams threeSeatParams = new LinkLayoutParams.Builder()
            .putRect(0, new RectF(0.0F, 0.0F, 0.5F, 1.0F))
            .putRect(1, new RectF(0.5F, 0.0F, 1.0F, 0.5F))
            .putRect(2, new RectF(0.5F, 0.5F, 1.0F, 1.0F))
            .setAspectRatio(3, 2)
            .setMode(3)
            .build();

    public static final LinkLayoutParams fourSeatParams = new LinkLayoutParams.Builder()
            .putRect(0, new RectF(0.0F, 0.0F, 0.5F, 0.5F))
            .putRect(1, new RectF(0.5F, 0.0F, 1.0F, 0.5F))
            .putRect(2, new RectF(0.0F, 0.5F, 0.5F, 1.0F))
            .putRect(3, new RectF(0.5F, 0.5F, 1.0F, 1.0F))
            .setAspectRatio(3, 2)
            .setMode(3)
            .build();

    /**
     * One large cell covering the top-left two thirds, with five one-third cells down the right
     * side and along the bottom.
     */
    public static final LinkLayoutParams sixSeatParams = new LinkLayoutParams.Builder()
            .putRect(0, new RectF(0.0F, 0.0F, 0.6666667F, 0.6666667F))
            .putRect(1, new RectF(0.6666667F, 0.0F, 1.0F, 0.33333334F))
            .putRect(2, new RectF(0.6666667F, 0.33333334F, 1.0F, 0.6666667F))
            .putRect(3, new RectF(0.0F, 0.6666667F, 0.33333334F, 1.0F))
            .putRect(4, new RectF(0.33333334F, 0.6666667F, 0.6666667F, 1.0F))
            .putRect(5, new RectF(0.6666667F, 0.6666667F, 1.0F, 1.0F))
            .setAspectRatio(1, 1)
            .setMode(3)
            .build();

    /**
     * A 3x3 grid, numbered row by row from the top left.
     */
    public static final LinkLayoutParams nineSeatParams = new LinkLayoutParams.Builder()
            .putRect(0, new RectF(0.0F, 0.0F, 0.33333334F, 0.33333334F))
            .putRect(1, new RectF(0.33333334F, 0.0F, 0.6666667F, 0.33333334F))
            .putRect(2, new RectF(0.6666667F, 0.0F, 1.0F, 0.33333334F))
            .putRect(3, new RectF(0.0F, 0.33333334F, 0.33333334F, 0.6666667F))
            .putRect(4, new RectF(0.33333334F, 0.33333334F, 0.6666667F, 0.6666667F))
            .putRect(5, new RectF(0.6666667F, 0.33333334F, 1.0F, 0.6666667F))
            .putRect(6, new RectF(0.0F, 0.6666667F, 0.33333334F, 1.0F))
            .putRect(7, new RectF(0.33333334F, 0.6666667F, 0.6666667F, 1.0F))
            .putRect(8, new RectF(0.6666667F, 0.6666667F, 1.0F, 1.0F))
            .setAspectRatio(1, 1)
            .setMode(3)
            .build();

    public static LinkLayoutParams createSevenSeatParams() {
        if (sevenSeatCache != null) {
            return sevenSeatCache;
        }

        float width = 1.0F;
        float height = 1.0F;
        float seatHeight = height / 6.0F;
        // seatHeight is 1/6, so firstSeatLeft = 1 - 5/24 = 19/24, about 0.792.
        float firstSeatLeft = width - 5.0F * seatHeight / 4.0F;
        LinkLayoutParams.Builder builder = new LinkLayoutParams.Builder()
                .setMode(3)
                .setAspectRatio(4, 5);

        float top = 0.0F;
        // Seats 1 to 6 fill the right column top to bottom, each 1/6 of the height; seat 1 spans 0
        // to 1/6.
        for (int pos = 1; pos <= 6; ++pos) {
            top = (float) (pos - 1) * seatHeight;
            float bottom = top + seatHeight;
            builder.putRect(pos, new RectF(firstSeatLeft, top, width, bottom));
        }

        // After the loop top is 5/6, so seat 0 spans the full height and the width left of the
        // column.
        builder.putRect(0, new RectF(0.0F, 0.0F, firstSeatLeft, top + seatHeight));
        sevenSeatCache = builder.build();
        return sevenSeatCache;
    }

    public static LinkLayoutParams createThreeSeatParams() {
        if (threeSeatCache != null) {
            return threeSeatCache;
        }

        // The same whole-frame pos 0 and right-column pos 1 and 2 that
        // ClientSeiHelper.createSeatInfos hard-codes.
        threeSeatCache = (new LinkLayoutParams.Builder()).putRect(0, new RectF(0.0F, 0.0F, 1.0F, 1.0F)).putRect(1, new RectF(0.68F, 0.202F, 1.0F, 0.362F)).putRect(2, new RectF(0.68F, 0.362F, 1.0F, 0.522F)).setAspectRatio(1, 2).setMode(3).build();
        return threeSeatCache;
    }

    public static RectF getAudienceRect() {
        // The defaults match pos 1 of the three-seat layout: x 0.68 to 1, y 0.202 to 0.362.
        float rect_left = (float) 68 / 100;
        float rect_right = (float) 1.0;
        float rect_top = (float) 202 / 1000;
        float rect_bottom = (float) 362 / 1000;

        // Mode 9 with a fixed layout gives the top-right cell of the nine-grid; otherwise it gives
        // the right half between 0.25 and 0.75 of the height. The right edge stays 1.0 in every
        // case.
        if (AudienceLinkManager.Companion.getInstance().getAudienceLinkMode() == 9) {
            if (AudienceLinkManager.Companion.getInstance().isFixedLayout()) {
                rect_left = (float) 2 / 3;
                rect_top = (float) 0;
                rect_bottom = (float) 1 / 3;
            } else {
                rect_left = (float) 0.5;
                rect_top = (float) 0.25;
                rect_bottom = (float) 0.75;
            }
        } else if (AudienceLinkManager.Companion.getInstance().getAudienceLinkMode() == 7) {
            // Top cell, 1/6 high, of a column starting 19/24 across.
            rect_left = (float) 19 / 24;
            // This matches seat 1 of createSevenSeatParams.
            rect_top = (float) 0;
            rect_bottom = (float) 1 / 6;
        }

        return new RectF(rect_left, rect_top, rect_right, rect_bottom);
    }

    /**
     * timeoutMs, maxSeats and durationMs keep whatever values they hold now.
     */
    public static void resetConfig() {
        mode = 3;
        enabledFlag = false;
        autoLayout = true;
        renderByIndex = true;
    }

    static {
        // The same four defaults as resetConfig, plus the three numeric settings, which are set
        // only here.
        mode = 3;
        enabledFlag = false;
        autoLayout = true;
        renderByIndex = true;
        timeoutMs = 800;
        maxSeats = 20;
        durationMs = 10000L;
    }
}
