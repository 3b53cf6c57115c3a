/*
 * Wraps a native model-animation handle and hands out its animation manager as a fresh wrapper
 * around the handle returned by native code.
 */
package com.dallevex.beautykit;

public class HBKModelAnimation implements HBKObjectInterface {
    private long ptr = 0;

    public HBKModelAnimation(long ptr) {
        this.ptr = ptr;
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }

    public HBKAnimationManager getAnimationManager() {
        return new HBKAnimationManager(getAnimationManager(ptr));
    }

    private native long getAnimationManager(long ptr);

}
