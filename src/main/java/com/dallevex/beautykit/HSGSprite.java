package com.dallevex.beautykit;

/**
 * Stand-in for a class of the native beauty kit (the hybeautykit library, not part of this build).
 * It wraps the native object given by pointer.
 */
public class HSGSprite implements HBKObjectInterface {

    private final long ptr;

    public HSGSprite(long ptr) {
        this.ptr = ptr;
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }
}
