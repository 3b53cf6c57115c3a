package com.dallevex.beautykit;

/**
 * Stand-in for a class of the native beauty kit (the hybeautykit library, not part of this build).
 * A callback with the id of the source and its state.
 */
public interface HBKCallback1 {
    void hbkcallback(String id, int state);
}
