/*
 * Holds a width and height as plain ints, both 0 until set. No units or bounds are enforced.
 */
package com.dallevex.nimo.livingroom.event;

public class H5WebSizeBean {
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
