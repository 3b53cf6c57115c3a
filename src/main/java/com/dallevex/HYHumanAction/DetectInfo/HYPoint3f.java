/*
 * Mutable 3D float point whose coordinates are private and set through the constructor or the
 * setters; HYFaceMesh uses it for its vertices.
 */
package com.dallevex.HYHumanAction.DetectInfo;

public class HYPoint3f {

    private float x;
    private float y;
    private float z;

    public HYPoint3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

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

    public float getZ() {
        return z;
    }

    public void setZ(float z) {
        this.z = z;
    }
}
