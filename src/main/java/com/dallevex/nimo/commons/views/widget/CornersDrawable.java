package com.dallevex.nimo.commons.views.widget;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/**
 * A rectangle with rounded corners: filled with one color or a gradient, or outlined. Corner
 * radii are given either as one radius, or as four values (top left, top right, bottom right,
 * bottom left), or as the eight values of GradientDrawable.setCornerRadii.
 */
public class CornersDrawable extends GradientDrawable {

    public CornersDrawable(int color, float radius) {
        setShape(RECTANGLE);
        setColor(color);
        setCornerRadius(radius);
    }

    /**
     * An outline strokeWidth pixels wide in strokeColor, the inside left clear.
     */
    public CornersDrawable(int strokeColor, int strokeWidth, float radius) {
        setShape(RECTANGLE);
        setColor(Color.TRANSPARENT);
        setStroke(strokeWidth, strokeColor);
        setCornerRadius(radius);
    }

    public CornersDrawable(int color, float[] radii) {
        setShape(RECTANGLE);
        setColor(color);
        setCornerRadii(expand(radii));
    }

    public CornersDrawable(int color, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        this(color, new float[]{topLeft, topRight, bottomRight, bottomLeft});
    }

    public CornersDrawable(int color, int strokeColor, int strokeWidth, float[] radii) {
        setShape(RECTANGLE);
        setColor(color);
        setStroke(strokeWidth, strokeColor);
        setCornerRadii(expand(radii));
    }

    /**
     * Filled with color and outlined strokeWidth pixels wide in strokeColor.
     */
    public CornersDrawable(int strokeColor, int color, int strokeWidth, float radius) {
        setShape(RECTANGLE);
        setColor(color);
        setStroke(strokeWidth, strokeColor);
        setCornerRadius(radius);
    }

    public CornersDrawable(Orientation orientation, int[] colors, float radius) {
        super(orientation, colors);
        setShape(RECTANGLE);
        setCornerRadius(radius);
    }

    private static float[] expand(float[] radii) {
        if (radii == null || radii.length != 4) {
            return radii;
        }
        return new float[]{radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3]};
    }
}
