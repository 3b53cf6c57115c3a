/*
 * Describes one touch gesture: the first constructor builds a zoom and the second builds a move.
 * Any field the chosen constructor does not set stays 0 or false.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class TouchInfo {

    //放大，缩小
    public float scaleRatio;
    public boolean isZoom;

    //移动
    public float distanceX;
    public float distanceY;
    public float rawX;
    public float rawY;

    public int moveDirection;

    //放大或者缩小
    public TouchInfo(float scaleRatio) {
        this.scaleRatio = scaleRatio;
        // Only a ratio of exactly 1.0 counts as no zoom; for example, 0.5 or 2.0 set isZoom to
        // true.
        this.isZoom = scaleRatio != 1.0f;
    }

    //移动
    public TouchInfo(float distanceX, float distanceY){
        this.distanceX = distanceX;
        this.distanceY = distanceY;
    }
}
