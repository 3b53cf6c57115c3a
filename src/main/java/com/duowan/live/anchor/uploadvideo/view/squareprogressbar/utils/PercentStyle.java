/*
 * Holds the text settings for a percentage label. Alignment, size and visibility come from the
 * constructor. The suffix always stays "%" and the color always stays opaque black, because no
 * setters exist.
 */
package com.duowan.live.anchor.uploadvideo.view.squareprogressbar.utils;

import android.graphics.Paint;

public class PercentStyle {

    private String suffix = "%";
    /**
     * ARGB with alpha 0xff, so the text is fully opaque black.
     */
    private int color = 0xff000000;
    private Paint.Align align;
    private float textSize;
    private boolean showPercent;

    public PercentStyle(Paint.Align align, float textSize, boolean showPercent) {
        this.align = align;
        this.textSize = textSize;
        this.showPercent = showPercent;
    }

    public Paint.Align getAlign() {
        return align;
    }

    public String getSuffix() {
        return suffix;
    }

    public int getColor() {
        return color;
    }

    public float getTextSize() {
        return textSize;
    }

    public boolean isShowPercent() {
        return showPercent;
    }
}
