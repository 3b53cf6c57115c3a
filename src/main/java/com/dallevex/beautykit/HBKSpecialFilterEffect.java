/*
 * Wraps a native special filter effect handle with only the shared effect and trigger calls of
 * HBKEffectInterface, adding nothing of its own. Each method passes the stored handle to a
 * same-named private native method; effectCode is static and needs no handle. getStatus is the one
 * method that converts a result, turning the native int into an HBKEffectStatus.
 */
package com.dallevex.beautykit;

public class HBKSpecialFilterEffect implements HBKEffectInterface {

    /**
     * Handle given at construction; every instance native call receives it first.
     */
    private long ptr = 0;
    public HBKSpecialFilterEffect(long ptr) {
        this.ptr = ptr;
    }

    public static int effectCode() {
        return getEffectCode();
    }
    @Override
    public long getNativePtr() {
        return ptr;
    }

    @Override
    public String name() {
        return getNameFromNative(ptr);
    }

    @Override
    public void activate() {
        activate(ptr);
    }

    @Override
    public void reset() {
        reset(ptr);
    }

    @Override
    public void destroy() {
        // The stored handle is left unchanged after this call.
        destroyNative(ptr);
    }

    @Override
    public void loadEffectConfig(String path) {
        // A null path is a silent no-op: the native loader is skipped.
        if (path != null) {
            loadEffectConfig(ptr, path);
        }
    }

    @Override
    public void setRenderGroup(int groupId) {
        setRenderGroup(ptr, groupId);
    }

    @Override
    public void removeTrigger() {
        removeTrigger(ptr);
    }

    @Override
    public void setTriggerByGesture(int gestureType) {
        setTriggerByGesture(ptr, gestureType);
    }

    @Override
    public void setTriggerAction(int actionType) {
        setTriggerAction(ptr, actionType);
    }

    @Override
    public void setTriggerDelayTimeAndPlayTime(double delayTime, double playTime) {
        // Delay and play time go to native together, unchanged and unchecked.
        setTriggerDelayTimeAndPlayTime(ptr, delayTime, playTime);
    }

    @Override
    public void setTriggerNeedKeepAction(boolean keepAction) {
        setTriggerNeedKeepAction(ptr, keepAction);
    }

    @Override
    public void setTriggerTransitionTime(double time) {
        setTriggerTransitionTime(ptr, time);
    }

    @Override
    public void setTriggerIntensityRange(float lowerBound, float upperBound) {
        // Bounds are forwarded as given, with no check on their order.
        setTriggerIntensityRange(ptr, lowerBound, upperBound);
    }

    @Override
    public HBKEffectStatus getStatus() {
        // Uses the native int as an index into HBKEffectStatus.values(), so enum order must match
        // native numbering; out-of-range values throw ArrayIndexOutOfBoundsException.
        return HBKEffectStatus.values()[getEffectStatus(ptr)];
    }


    private static native int getEffectCode();
    private native String getNameFromNative(long ptr);
    private native void activate(long ptr);
    private native void reset(long ptr);
    private native void destroyNative(long ptr);
    private native void loadEffectConfig(long ptr, String path);
    private native void setRenderGroup(long ptr, int groupId);
    private native void removeTrigger(long ptr);
    private native void setTriggerByGesture(long ptr, int gestureType);
    private native void setTriggerAction(long ptr, int actionType);
    private native void setTriggerDelayTimeAndPlayTime(long ptr, double delayTime, double playTime);
    private native void setTriggerNeedKeepAction(long ptr, boolean keepAction);
    private native void setTriggerTransitionTime(long ptr, double transitionTime);
    private native void setTriggerIntensityRange(long ptr, float lowerBound, float upperBound);
    private native int getEffectStatus(long ptr);
}
