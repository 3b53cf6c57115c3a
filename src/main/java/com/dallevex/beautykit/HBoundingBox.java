package com.dallevex.beautykit;

/**
 * Stand-in for a class of the native beauty kit (the hybeautykit library, not part of this build).
 * A value that the engine returns.
 */
public class HBoundingBox {
    public float x;
    public float y;
    public float width;
    public float height;
}
