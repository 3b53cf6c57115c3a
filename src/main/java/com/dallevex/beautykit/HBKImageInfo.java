package com.dallevex.beautykit;

/**
 * Stand-in for a class of the native beauty kit (the hybeautykit library, not part of this build).
 * An image, such as a segmentation mask.
 */
public class HBKImageInfo {
    public byte[] imageData;
    public int width;
    public int height;
    public int pixelFormat;
}
