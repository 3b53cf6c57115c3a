/*
 * Defines fixed multi-person layouts, built once at class load, and picks one by person count and
 * style. Each layout is a list of fractional regions (main picture first, then the smaller ones in
 * order) with an aspect ratio, offset and mode. getPreset hands out these shared instances, so the
 * same LinkLayoutParams object comes back on every call for a given choice.
 */
package com.dallevex.link.linklayout;

import android.graphics.RectF;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class LinkLayoutParamsConst {

    /**
     * 2人连麦混画11:10布局, 顺序是大画面, 小画面
     */
    private static final LinkLayoutParams presetTwo11x10 = new LinkLayoutParams.Builder()
            // 主播画面占读屏幕一半
            .addRect(new RectF(0f, 0f, 0.5f, 1f))
            // 连麦画面占屏幕一半
            .addRect(new RectF(0.5f, 0f, 1f, 1f))
            .setAspectRatio(11, 10)
            .setOffset(55, 100)
            .setMode(1)
            .build();

    /**
     * 2人连麦混画16:11布局, 顺序是大画面, 小画面
     */
    private static final LinkLayoutParams presetTwo16x11 = new LinkLayoutParams.Builder()
            // 主播画面占读屏幕一半
            .addRect(new RectF(0f, 0f, 0.5f, 1f))
            // 连麦画面占屏幕一半
            .addRect(new RectF(0.5f, 0f, 1f, 1f))
            .setAspectRatio(16, 11)
            .setOffset(8, 11)
            .setMode(4)
            .build();

    /**
     * 2人连麦混画16:9布局, 顺序是大画面, 小画面
     */
    private static final LinkLayoutParams presetTwo16x9 = new LinkLayoutParams.Builder()
            // 主播画面占读屏幕一半
            .addRect(new RectF(0f, 0f, 0.5f, 1f))
            // 连麦画面占屏幕一半
            .addRect(new RectF(0.5f, 0f, 1f, 1f))
            .setAspectRatio(16, 9)
            .setOffset(8, 9)
            .setMode(0)
            .build();

    /**
     * 3人连麦混画3:2布局, 顺序是大画面, 小画面1, 小画面2
     */
    private static final LinkLayoutParams presetThree3x2 = new LinkLayoutParams.Builder()
            .addRect(new RectF(0f, 0f, 2f / 3f, 1f))
            .addRect(new RectF(2f / 3f, 0f, 1f, 0.5f))
            .addRect(new RectF(2f / 3f, 0.5f, 1f, 1f))
            .setAspectRatio(3, 2)
            .setOffset(1, 1)
            .setMode(3)
            .build();

    /**
     * 3人连麦混画12:9布局, 顺序是大画面, 小画面1, 小画面2
     */
    private static final LinkLayoutParams presetThree12x9 = new LinkLayoutParams.Builder()
            .addRect(new RectF(0f, 0f, 2f / 3f, 1f))
            .addRect(new RectF(2f / 3f, 0f, 1f, 0.5f))
            .addRect(new RectF(2f / 3f, 0.5f, 1f, 1f))
            .setAspectRatio(12, 9)
            .setOffset(8, 9)
            .setMode(0)
            .build();

    /**
     * 4人连麦混画4:3布局, 顺序是大画面, 小画面1, 小画面2, 小画面3
     */
    private static final LinkLayoutParams presetFour4x3 = new LinkLayoutParams.Builder()
            .addRect(new RectF(0f, 0f, 0.75f, 1f))
            .addRect(new RectF(0.75f, 0f, 1f, 1f / 3f))
            .addRect(new RectF(0.75f, 1f / 3f, 1f, 2f / 3f))
            .addRect(new RectF(0.75f, 2f / 3f, 1f, 1f))
            .setAspectRatio(4, 3)
            .setOffset(1, 1)
            .setMode(3)
            .build();

    /**
     * 4人连麦混画16:9布局, 顺序是大画面, 小画面1, 小画面2, 小画面3
     */
    private static final LinkLayoutParams presetFour16x9 = new LinkLayoutParams.Builder()
            .addRect(new RectF(0f, 0f, 0.5f, 1f))
            .addRect(new RectF(0.5f, 0f, 0.75f, 0.5f))
            .addRect(new RectF(0.75f, 0f, 1f, 0.5f))
            .addRect(new RectF(0.5f, 0.5f, 0.75f, 1f))
            .setAspectRatio(16, 9)
            .setOffset(8, 9)
            .setMode(0)
            .build();

    /**
     * 5人连麦混画16:11布局, 顺序是大画面, 小画面1, 小画面2, 小画面3, 小画面4
     */
    private static final LinkLayoutParams presetFive16x11 = new LinkLayoutParams.Builder()
            .addRect(new RectF(0f, 0f, 0.5f, 1f))
            .addRect(new RectF(0.5f, 0f, 0.75f, 0.5f))
            .addRect(new RectF(0.75f, 0f, 1f, 0.5f))
            .addRect(new RectF(0.5f, 0.5f, 0.75f, 1f))
            .addRect(new RectF(0.75f, 0.5f, 1f, 1f))
            .setAspectRatio(16, 11)
            .setOffset(8, 11)
            .setMode(4)
            .build();

    /**
     * 5人连麦混画16:9布局, 顺序是大画面, 小画面1, 小画面2, 小画面3, 小画面4
     */
    private static final LinkLayoutParams presetFive16x9 = new LinkLayoutParams.Builder()
            .addRect(new RectF(0f, 0f, 0.5f, 1f))
            .addRect(new RectF(0.5f, 0f, 0.75f, 0.5f))
            .addRect(new RectF(0.75f, 0f, 1f, 0.5f))
            .addRect(new RectF(0.5f, 0.5f, 0.75f, 1f))
            .addRect(new RectF(0.75f, 0.5f, 1f, 1f))
            .setAspectRatio(16, 9)
            .setOffset(8, 9)
            .setMode(0)
            .build();


    /**
     * 右下角区域
     */
    public static final RectF bottomRightRect = new RectF(0.75f, 0.5f, 1f, 1f);

    /**
     * 根据人数获取预置布局.
     *
     * @param wide    是否使用16:9系列的布局
     * @param compact 是否使用2人11:10布局, 为true时忽略其他参数
     * @param count   连麦总人数, 支持2到5人
     * @return 返回布局参数, 不支持时为null
     */
    public static LinkLayoutParams getPreset(boolean wide, boolean compact, int count) {
        // compact is checked first and returns the two-person 11:10 preset whatever count and wide
        // are, so getPreset(false, true, 5) still gives a two-region layout.
        if (compact) {
            return presetTwo11x10;
        }
        // Counts 2 to 5 each map to a pair of presets. wide picks the 16:9 variant, except for
        // three people, where it picks 12:9; otherwise the 16:11, 3:2, 4:3 or 16:11 variant is
        // used for 2, 3, 4 or 5 people.
        if (count == 2) {
            return wide ? presetTwo16x9 : presetTwo16x11;
        } else if (count == 3) {
            // Both three-person presets put the main picture in the left two thirds. Converted
            // with LinkLayoutHelper.toPixelRect on a 1280-wide frame, its right edge of 1280 × 2/3
            // = 853.33 truncates to 853 and is raised to the even 854.
            return wide ? presetThree12x9 : presetThree3x2;
        } else if (count == 4) {
            // The 16:9 four-person preset fills a left half and three quarter cells, leaving the
            // lower right cell (0.75, 0.5, 1, 1) empty. That is the same area as bottomRightRect,
            // which is also the fifth region of both five-person presets.
            return wide ? presetFour16x9 : presetFour4x3;
        } else if (count == 5) {
            return wide ? presetFive16x9 : presetFive16x11;
        }

        // Any other count, including 0, 1 or 6, gives null, so callers must check the result.
        return null;
    }

    /**
     * Source retention keeps this annotation out of class files, and it declares no members or
     * allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AspectRatioType {
    }
}
