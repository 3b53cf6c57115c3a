package com.dallevex.beautykit;

/**
 * Stand-in for a class of the native beauty kit (the hybeautykit library, not part of this build).
 * A value that the engine returns.
 */
public class HBKCorners {
    /** x and y of the four corners, clockwise from the top left. */
    public float[] points = new float[8];
}
