/*
 * Wraps a native animation clip pointer supplied by the caller, usually through
 * HBKAnimationManager. Playback control, looping counters and cross-fading are all forwarded to
 * native methods with ptr prepended; nothing is cached on the Java side.
 */
package com.dallevex.beautykit;

/**
 * 动画片段类
 */
public class HBKAnimationClip implements HBKObjectInterface {
    /**
     * Fixed at construction; every native call uses it.
     */
    private long ptr = 0;

    //Constructor===========================================
    public HBKAnimationClip(long p) {
        ptr = p;
    }


    @Override
    public long getNativePtr() {
        return ptr;
    }


    //Core Part==========================================
    public String getName() {
        return getName(ptr);
    }
    private native String getName(long objPtr);

    /**
     * Both times are longs, passed through without checks.
     */
    public void setAnimTime(long startTime, long endTime) {
        setAnimTime(ptr, startTime, endTime);
    }
    private native void setAnimTime(long objPtr, long startTime, long endTime);

    public void play() {
        play(ptr);
    }
    private native void play(long objPtr);

    public void stop() {
        stop(ptr);
    }
    private native void stop(long objPtr);

    public void crossFade(HBKAnimationClip clip, long duration) {
        // A null clip is sent to native code as pointer 0.
        long clipPtr = (clip == null) ? 0 : clip.getNativePtr();
        crossFade(ptr, clipPtr, duration);
    }
    private native void crossFade(long objPtr, long clipPtr, long duration);

    /**
     * Targets the other clip by name instead of by object, so no wrapper for it is needed.
     */
    public void crossFadeByName(String name, long duration) {
        crossFadeByName(ptr, name, duration);
    }
    private native void crossFadeByName(long objPtr, String name, long duration);

    public void reset() {
        reset(ptr);
    }
    private native void reset(long objPtr);

    public void seekToIndex(int index) {
        seekToIndex(ptr, index);
    }
    private native void seekToIndex(long objPtr, int index);

    /**
     * setCircleTimes stores the loop limit, while getCircleIndex reports the loop currently
     * running.
     */
    public void setCircleTimes(int times) {
        setCircleTimes(ptr, times);
    }
    private native void setCircleTimes(long objPtr, int times);

    public int getCircleTimes() {
        return getCircleTimes(ptr);
    }
    private native int getCircleTimes(long objPtr);

    public int getCircleIndex() {
        return getCircleIndex(ptr);
    }
    private native int getCircleIndex(long objPtr);

    public boolean getIsPlaying() {
        return getIsPlaying(ptr);
    }
    private native boolean getIsPlaying(long objPtr);

    public long getDuration() {
        return getDuration(ptr);
    }
    private native long getDuration(long objPtr);

}
