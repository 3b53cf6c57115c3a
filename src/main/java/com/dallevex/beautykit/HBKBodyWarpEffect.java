/*
 * Wraps a native body-slimming effect pointer and implements HBKEffectInterface by forwarding each
 * call with ptr to a private native method. The effect code is static and needs no instance.
 * Intensity and status cross the native boundary as enum ordinals, so the Java enum order must
 * match the native numbering.
 */
package com.dallevex.beautykit;

/**
 * 瘦身Effect类
 */
public class HBKBodyWarpEffect implements HBKEffectInterface {
    private long ptr = 0;

    private static native int getEffectCode();

    /**
     * Static, so the code can be read before any effect object exists.
     */
    public static int effectCode() {
        return getEffectCode();
    }

    //Constructor===========================================
    public HBKBodyWarpEffect(long p) {
        ptr = p;
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }


    //Core Part==========================================
    @Override
    public String name() {
        return getNameFromNative(ptr);
    }
    private native String getNameFromNative(long objPtr);

    @Override
    public void activate() {
        activate(ptr);
    }
    private native void activate(long objPtr);

    @Override
    public void reset() {
        reset(ptr);
    }
    private native void reset(long objPtr);

    @Override
    public void destroy() {
        // ptr is left unchanged after the native destroy.
        destroyNative(ptr);
    }
    private native void destroyNative(long objPtr);

    @Override
    public void loadEffectConfig(String config) {
        // A null config returns early without calling native code.
        if (config == null) {
            return;
        }
        loadEffectConfig(ptr, config);
    }
    private native void loadEffectConfig(long objPtr, String config);

    @Override
    public void setRenderGroup(int group) {
        setRenderGroup(ptr, group);
    }
    private native void setRenderGroup(long objPtr, int group);

    @Override
    public void removeTrigger() {
        removeTrigger(ptr);
    }
    private native void removeTrigger(long objPtr);

    @Override
    public void setTriggerByGesture(int gesture) {
        setTriggerByGesture(ptr, gesture);
    }
    private native void setTriggerByGesture(long objPtr, int gesture);

    @Override
    public void setTriggerAction(int action) {
        setTriggerAction(ptr, action);
    }
    private native void setTriggerAction(long objPtr, int action);

    @Override
    public void setTriggerDelayTimeAndPlayTime(double delayTime, double playTime) {
        setTriggerDelayTimeAndPlayTime(ptr, delayTime, playTime);
    }
    private native void setTriggerDelayTimeAndPlayTime(long objPtr, double delayTime, double playTime);

    @Override
    public void setTriggerNeedKeepAction(boolean needKeepAction) {
        setTriggerNeedKeepAction(ptr, needKeepAction);
    }
    private native void setTriggerNeedKeepAction(long objPtr, boolean needKeepAction);

    @Override
    public void setTriggerTransitionTime(double transitionTime) {
        setTriggerTransitionTime(ptr, transitionTime);
    }
    private native void setTriggerTransitionTime(long objPtr, double transitionTime);

    @Override
    public void setTriggerIntensityRange(float min, float max) {
        setTriggerIntensityRange(ptr, min, max);
    }
    private native void setTriggerIntensityRange(long objPtr, float min, float max);

    @Override
    public HBKEffectStatus getStatus() {
        // The native int is used as an index into values(); a value outside 0 to values().length-1
        // throws ArrayIndexOutOfBoundsException.
        return HBKEffectStatus.values()[getEffectStatus(ptr)];
    }
    private native int getEffectStatus(long objPtr);

    /**
     * Sends type.ordinal(), which is 0 for the only constant; a null type throws
     * NullPointerException.
     */
    public void setEffectIntensity(HBKBodyWarpType type, float intensity) {
        setEffectIntensity(ptr, type.ordinal(), intensity);
    }
    private native void setEffectIntensity(long objPtr, int type, float intensity);

    public float getEffectIntensity(HBKBodyWarpType type) {
        return getEffectIntensity(ptr, type.ordinal());
    }
    private native float getEffectIntensity(long objPtr, int type);


    //Local Enum=======================================
    public enum HBKBodyWarpType {
        HBKBodyWarpTypeThinBody
    }
}
