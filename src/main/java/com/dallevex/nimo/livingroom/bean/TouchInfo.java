/*
 * Describes one touch step, built either from a scale ratio or from x and y distances. Fields not
 * set by the chosen constructor stay at 0 or false unless assigned directly.
 */
package com.dallevex.nimo.livingroom.bean;

public class TouchInfo {
    public float scaleRatio;
    public boolean isZoom; // 是否是缩放
    public int moveDirection;

    public float rawX;
    public float rawY;

    public float distanceX;
    public float distanceY;


    public TouchInfo(float scaleRatio) {
        this.scaleRatio = scaleRatio;

        // This is an exact float comparison: 1.0f gives false, while 1.05f or 0.95f gives true.
        this.isZoom = (scaleRatio != 1);
    }

    public TouchInfo(float distanceX, float distanceY) {
        this.distanceX = distanceX;
        this.distanceY = distanceY;
    }
}
