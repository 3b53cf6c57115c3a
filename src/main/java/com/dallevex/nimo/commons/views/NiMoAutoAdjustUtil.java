package com.dallevex.nimo.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

/**
 * Keeps a view at a height-to-width ratio. calculateMeasureSpec turns the parent's specs into
 * exact ones: with the default adjust type the width is kept and the height follows from it, with
 * ADJUST_WIDTH the height is kept and the width follows. A ratio of 0 or less leaves the specs as
 * they are. getScale, getRatio and getScaleRate are the names callers use for the same ratio.
 */
public class NiMoAutoAdjustUtil {

    public static final int ADJUST_HEIGHT = 0;
    public static final int ADJUST_WIDTH = 1;

    private float scaleRate;
    private int adjustType = ADJUST_HEIGHT;
    private int widthMeasureSpec;
    private int heightMeasureSpec;

    /**
     * The ratio and adjust type are set by code; a layout gives no attributes for them.
     */
    public void init(Context context, AttributeSet attrs) {
    }

    public void obtainAttributes(Context context, AttributeSet attrs) {
        init(context, attrs);
    }

    public void calculateMeasureSpec(int widthSpec, int heightSpec) {
        widthMeasureSpec = widthSpec;
        heightMeasureSpec = heightSpec;
        if (scaleRate <= 0) {
            return;
        }
        if (adjustType == ADJUST_WIDTH) {
            int height = View.MeasureSpec.getSize(heightSpec);
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (height / scaleRate + 0.5f), View.MeasureSpec.EXACTLY);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        } else {
            int width = View.MeasureSpec.getSize(widthSpec);
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (width * scaleRate + 0.5f), View.MeasureSpec.EXACTLY);
        }
    }

    public int getWidthMeasureSpec() {
        return widthMeasureSpec;
    }

    public int getHeightMeasureSpec() {
        return heightMeasureSpec;
    }

    public void setAdjustType(int adjustType) {
        this.adjustType = adjustType;
    }

    public float getScaleRate() {
        return scaleRate;
    }

    public void setScaleRate(float scaleRate) {
        this.scaleRate = scaleRate;
    }

    public float getScale() {
        return scaleRate;
    }

    public void setScale(float scale) {
        scaleRate = scale;
    }

    public float getRatio() {
        return scaleRate;
    }

    public void setRatio(float ratio) {
        scaleRate = ratio;
    }

    /**
     * Where a piece of the given size starts inside the total for a horizontal or vertical
     * gravity: at the start, centered, or at the end.
     */
    public int getGravityOffset(int total, int size, int gravity) {
        switch (gravity) {
            case Gravity.CENTER_HORIZONTAL:
            case Gravity.CENTER_VERTICAL:
                return (total - size) / 2;
            case Gravity.RIGHT:
            case Gravity.BOTTOM:
                return total - size;
            default:
                return 0;
        }
    }
}
