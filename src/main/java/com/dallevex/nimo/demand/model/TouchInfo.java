/*
 * Holds a touch point's X and Y; the constructor sets only these, leaving pointerIndex 0 until
 * assigned.
 */
package com.dallevex.nimo.demand.model;

/**
 * 触点信息
 */

public class TouchInfo {

    /**
     * 触点的X坐标
     */
    public float touchX;

    /**
     * 触点的Y坐标
     */
    public float touchY;

    /**
     * 触点的编号位置
     */
    public int pointerIndex;

    public TouchInfo(float x, float y) {
        touchX = x;
        touchY = y;
    }
}
