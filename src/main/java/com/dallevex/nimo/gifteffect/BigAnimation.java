/*
 * Mutable settings for one large animation: name, frame size and rate, resource paths and MP4
 * size, kept in public fields with two getters.
 */
package com.dallevex.nimo.gifteffect;

public class BigAnimation {
    public String name = "";
    public int frameWidth;
    public int frameHeight;
    public int frameRate;
    public String path = "";

    public int getFrameRate() {
        return frameRate;
    }

    public int getFrameHeight() {
        return frameHeight;
    }

    public String resource = "";
    public int roomStatus;
    public int mp4Width;
    public int mp4Height;
    public String mp4Resource = "";
}
