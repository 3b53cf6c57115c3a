/*
 * Mutable 2D float point with public fields; fillFaces builds one per landmark from the native
 * coordinates.
 */
package com.dallevex.HYHumanAction.DetectInfo;

public class HYPoint2f {

    public float x;
    public float y;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
