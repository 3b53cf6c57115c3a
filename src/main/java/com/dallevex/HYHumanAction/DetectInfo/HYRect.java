package com.dallevex.HYHumanAction.DetectInfo;

/**
 * A detected rectangle in image coordinates.
 */
public class HYRect {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public HYRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
