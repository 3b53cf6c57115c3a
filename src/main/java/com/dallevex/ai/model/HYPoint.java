package com.dallevex.ai.model;

/**
 * A detected point in image coordinates, filled by the native detector.
 */
public class HYPoint {

    private float x;

    private float y;

    public HYPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
