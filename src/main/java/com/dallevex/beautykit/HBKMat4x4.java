package com.dallevex.beautykit;

/**
 * Stand-in for a class of the native beauty kit (the hybeautykit library, not part of this build).
 * A value that the engine returns.
 */
public class HBKMat4x4 {
    /** The 16 values in column-major order, as android.opengl.Matrix keeps them. */
    public float[] m = new float[16];
}
