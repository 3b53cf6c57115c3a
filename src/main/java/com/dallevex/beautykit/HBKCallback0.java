package com.dallevex.beautykit;

/**
 * Stand-in for a class of the native beauty kit (the hybeautykit library, not part of this build).
 * A callback without arguments.
 */
public interface HBKCallback0 {
    void hbkcallback();
}
