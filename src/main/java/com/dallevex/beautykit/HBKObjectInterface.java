package com.dallevex.beautykit;

/**
 * Stand-in for a class of the native beauty kit (the hybeautykit library, not part of this build).
 * An object of the kit, known by its native pointer.
 */
public interface HBKObjectInterface {
    long getNativePtr();
}
