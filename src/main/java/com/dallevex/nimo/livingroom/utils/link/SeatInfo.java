package com.dallevex.nimo.livingroom.utils.link;

/**
 * 座位信息
 */
public class SeatInfo {
    /**
     * uid
     */
    public long uid;

    /**
     * 位置
     */
    public int pos;

    /**
     * 左边位置的百分比
     */
    public float left;

    /**
     * 上面位置的百分比
     */
    public float top;

    /**
     * 右边位置的百分比
     */
    public float right;

    /**
     * 下面位置的百分比
     */
    public float bottom;

    /**
     * 扩展字段
     */
    public long extra;
}
