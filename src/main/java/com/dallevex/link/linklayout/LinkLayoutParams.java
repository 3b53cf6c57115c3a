/*
 * Holds a fixed set of layout regions as fractional rectangles, together with an aspect ratio, an
 * offset pair and a mode number, and is created only through the nested Builder. Regions are kept
 * either in an ordered list, filled by addRect and read by position, or in a sparse index map,
 * filled by putRect. getRect reads from whichever store is active, and the map wins once any
 * putRect was made.
 */
package com.dallevex.link.linklayout;

import android.graphics.RectF;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 连麦布局参数
 *      1. 大画面位置
 *      2. 小画面多个位置
 *      3. 宽高比例
 * </pre>
 */
public class LinkLayoutParams {
    /**
     * Filled in call order by Builder.addRect, so index 0 is the first rectangle added.
     */
    private final List<RectF> rects;
    private final SparseArray<RectF> sparseRects;
    /**
     * True exactly when the builder created a sparse map, that is after at least one putRect; list
     * entries are then never returned by getRect.
     */
    private final boolean sparse;
    /**
     * 宽度比例
     */
    private final int aspectWidth;
    /**
     * 高度比例
     */
    private final int aspectHeight;
    /**
     * X轴偏移.
     */
    private final int offsetX;
    /**
     * Y轴偏移
     */
    private final int offsetY;
    /**
     * 不同模式的配置
     */
    private final int mode;

    public int getMode() {
        return mode;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getAspectHeight() {
        return aspectHeight;
    }

    public int getAspectWidth() {
        return aspectWidth;
    }

    /**
     * 根据索引获取矩形.
     *
     * @param index 索引, 从0开始
     * @return 矩形
     */
    public RectF getRect(int index) {
        if (sparse && sparseRects != null) {
            return sparseRects.get(index);
        }
        // With a list, an index past the end gives null instead of throwing; for example, with two
        // added rects, index 2 returns null.
        if (rects == null || index >= rects.size()) {
            return null;
        }
        return rects.get(index);
    }

    public boolean isSparse() {
        return sparse;
    }

    /**
     * 只能通过Builder创建.
     */
    private LinkLayoutParams(List<RectF> rects, SparseArray<RectF> sparseRects, int aspectWidth, int aspectHeight, int offsetX, int offsetY, int mode) {
        this.rects = rects;
        this.sparseRects = sparseRects;
        this.sparse = sparseRects != null;
        this.aspectWidth = aspectWidth;
        this.aspectHeight = aspectHeight;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.mode = mode;
    }

    public static class Builder {
        private List<RectF> rects;
        private SparseArray<RectF> sparseRects;
        /**
         * These defaults give a 16:9 ratio, zero offset and mode -1 when the setters are not
         * called.
         */
        private int aspectWidth = 16;
        private int aspectHeight = 9;
        private int offsetX = 0;
        private int offsetY = 0;
        private int mode = -1;

        public Builder addRect(RectF rect) {
            if (rects == null) {
                rects = new ArrayList<>();
            }
            rects.add(rect);
            return this;
        }

        public Builder putRect(int index, RectF rect) {
            if (sparseRects == null) {
                sparseRects = new SparseArray<>();
            }
            sparseRects.put(index, rect);
            return this;
        }

        /**
         * The builder's own list and map are passed in, not copied, so rects added after build
         * also appear in the params already built.
         */
        public LinkLayoutParams build() {
            return new LinkLayoutParams(rects, sparseRects, aspectWidth, aspectHeight, offsetX, offsetY, mode);
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setOffset(int offsetX, int offsetY) {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setAspectRatio(int aspectWidth, int aspectHeight) {
            this.aspectWidth = aspectWidth;
            this.aspectHeight = aspectHeight;
            return this;
        }
    }
}
