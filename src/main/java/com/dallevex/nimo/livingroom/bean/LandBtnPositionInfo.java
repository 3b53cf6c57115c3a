/*
 * Mutable record of a landscape button's position, its distances to the parent's right and bottom
 * edges, and its size.
 */
package com.dallevex.nimo.livingroom.bean;

/**
 * 横屏按钮位置model
 */
public class LandBtnPositionInfo {
    /**
     * 记录按钮当前位置X (leftX)
     */
    public float x;
    /**
     * 记录按钮当前位置Y (topY)
     */
    public float y;
    /**
     * 距离父容器最右端距离
     */
    public int marginEnd;
    /**
     * 距离父容器最底端距离
     */
    public int marginBottom;
    /**
     * 按钮当前宽度
     */
    public int btnWidth;
    /**
     * 按钮当前高度
     */
    public int btnHeight;

    /**
     * Prints all six fields in declaration order.
     */
    @Override
    public String toString() {
        return "LandBtnPositionInfo{" +
                "x=" + x +
                ", y=" + y +
                ", marginEnd=" + marginEnd +
                ", marginBottom=" + marginBottom +
                ", btnWidth=" + btnWidth +
                ", btnHeight=" + btnHeight +
                '}';
    }
}
