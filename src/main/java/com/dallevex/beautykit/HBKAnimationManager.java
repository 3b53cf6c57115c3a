/*
 * Wraps a native animation manager pointer, lists its clips and sets the playback frame rate. Clip
 * lookups return fresh HBKAnimationClip wrappers around the pointers that native code returns.
 */
package com.dallevex.beautykit;

/**
 * 动画片段管理类
 */
public class HBKAnimationManager implements HBKObjectInterface {
    private long ptr = 0;


    //Constructor===========================================
    public HBKAnimationManager(long p) {
        ptr = p;
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }


    //Core Part==========================================
    public int getNumAnimationClip() {
        return getNumAnimationClip(ptr);
    }
    private native int getNumAnimationClip(long objPtr);

    public HBKAnimationClip getAnimationClipByIndex(int index) {
        // A new wrapper is made on every call, with no check on the returned pointer; two lookups
        // of the same clip give distinct Java objects that share one pointer.
        return new HBKAnimationClip(getAnimationClipByIndex(ptr, index));
    }
    private native long getAnimationClipByIndex(long objPtr, int index);

    public HBKAnimationClip getAnimationClipByName(String name) {
        return new HBKAnimationClip(getAnimationClipByName(ptr, name));
    }
    private native long getAnimationClipByName(long objPtr, String name);

    public void setFps(float fps) {
        setFps(ptr, fps);
    }
    private native void setFps(long objPtr, float fps);

    /**
     * The getter is spelled getFPS while the setter is setFps.
     */
    public float getFPS() {
        return getFPS(ptr);
    }
    private native float getFPS(long objPtr);

}
