package com.dallevex.beautykit;

/**
 * Stand-in for a class of the native beauty kit (the hybeautykit library, not part of this build).
 * A value that the engine returns.
 */
public class HVector4 {
    public float x;
    public float y;
    public float z;
    public float w;
}
