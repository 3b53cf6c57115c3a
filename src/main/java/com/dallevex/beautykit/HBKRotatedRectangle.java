package com.dallevex.beautykit;

/**
 * Stand-in for a class of the native beauty kit (the hybeautykit library, not part of this build).
 * A value that the engine returns.
 */
public class HBKRotatedRectangle {
    public float centerX;
    public float centerY;
    public float width;
    public float height;
    public float rotation;
}
