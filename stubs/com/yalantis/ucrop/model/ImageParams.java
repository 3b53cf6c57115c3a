/*
 * Stand-in for com.yalantis.ucrop.model.ImageParams (a modified build of uCrop, which no registry here serves).
 * Working replacement: the crop screen shows the picture and crops its centre to the asked aspect
 * ratio and size, without gestures.
 */
package com.yalantis.ucrop.model;

/** A width and a height in pixels. */
public class ImageParams {

    private final int width;
    private final int height;

    public ImageParams(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
