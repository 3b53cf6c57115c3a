/*
 * Mutable size, color and offset values for a switch-style item. Both colors start at NONE. Sizes
 * and offsets start at zero unless a constructor sets them.
 */
package com.dallevex.nimogameassist.view.setting.bean;

public class ItemSwitchStlyeBean {
    /**
     * Sentinel value meaning a color has not been set.
     */
    public static final int NONE = -1;
    public int width;
    public int height;
    public int onColor = NONE;
    /**
     * 背景色
     */
    public int offColor = NONE;//默认不设置背景色;
    /**
     * 缩放的X方向偏移量
     */
    public int offsetX;
    /**
     * 缩放的y方向偏移量
     */
    public int offsetY;

    public ItemSwitchStlyeBean() {
    }

    public ItemSwitchStlyeBean(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public ItemSwitchStlyeBean(int width, int height, int offsetX, int offsetY) {
        this.width = width;
        this.height = height;
        this.offsetX = offsetX;
        this.offsetY = offsetY;

    }


}
