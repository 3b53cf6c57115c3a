package com.dallevex.nimogameassist.beauty.model;

/**
 * The capture settings the beauty renderer opens the camera with.
 */
public class CameraOption {
    private int width;
    private int height;
    private int fps = 20;
    private int bitrate = 20;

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

    public int getFps() {
        return fps;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }
}
