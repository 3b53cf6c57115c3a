/*
 * Wraps a native SVGA player effect by its long handle. It forwards the shared effect lifecycle
 * and trigger calls, plus a scale and a rotation, to private native overloads. Apart from skipping
 * null configs and mapping the status number to an enum, the Java side only passes values through.
 */
package com.dallevex.beautykit;

public class HBKSVGAPlayerWrapper implements HBKEffectInterface {

    private long ptr = 0;

    public HBKSVGAPlayerWrapper(long ptr) {
        this.ptr = ptr;
    }

    /**
     * Static access to the native effect code, needing no player instance.
     */
    public static int effectCode(){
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
        // Frees the native player through destroyNative; the ptr field keeps its value.
        destroyNative(ptr);
    }

    @Override
    public void loadEffectConfig(String config) {
        // A null config is ignored instead of being forwarded; any non-null string goes through.
        if (config != null){
            loadEffectConfig(ptr,config);
        }
    }

    @Override
    public void setRenderGroup(int renderGroup) {
        setRenderGroup(ptr,renderGroup);
    }

    @Override
    public void removeTrigger() {
        removeTrigger(ptr);
    }

    @Override
    public void setTriggerByGesture(int gestureCode) {
        setTriggerByGesture(ptr,gestureCode);
    }

    @Override
    public void setTriggerAction(int actionCode) {
        setTriggerAction(ptr,actionCode);
    }

    @Override
    public void setTriggerDelayTimeAndPlayTime(double minDelayTime, double maxPlayTime) {
        setTriggerDelayTimeAndPlayTime(ptr,minDelayTime,maxPlayTime);
    }

    @Override
    public void setTriggerNeedKeepAction(boolean needKeepAction) {
        setTriggerNeedKeepAction(ptr,needKeepAction);
    }

    @Override
    public void setTriggerTransitionTime(double transitionTime) {
        setTriggerTransitionTime(ptr,transitionTime);
    }

    @Override
    public void setTriggerIntensityRange(float minIntensity, float intensity) {
        setTriggerIntensityRange(ptr,minIntensity,intensity);
    }

    @Override
    public HBKEffectStatus getStatus() {
        // The native status number is an index into HBKEffectStatus.values(): 1 yields the second
        // declared constant. An index past the end throws ArrayIndexOutOfBoundsException.
        return HBKEffectStatus.values()[getEffectStatus(ptr)];
    }

    /**
     * Scale and rotate values are passed to native code without any range check in Java.
     */
    public void setScale(float scale){ setScale(ptr,scale); }

    public void setRotate(float rotate){ setRotate(ptr,rotate); }

    private static native int getEffectCode();
    private native String getNameFromNative(long ptr);
    private native void loadEffectConfig(long ptr, String config);
    private native void destroyNative(long ptr);
    private native void activate(long ptr);
    private native int getEffectStatus(long ptr);
    private native void reset(long ptr);
    private native void setRenderGroup(long ptr, int renderGroup);
    private native void removeTrigger(long ptr);
    private native void setTriggerByGesture(long ptr, int gestureCode);
    private native void setTriggerAction(long ptr, int actionCode);
    private native void setTriggerDelayTimeAndPlayTime(long ptr, double delayTime, double playTime);
    private native void setTriggerNeedKeepAction(long ptr, boolean keepAction);
    private native void setTriggerTransitionTime(long ptr, double transitionTime);
    private native void setTriggerIntensityRange(long ptr, float minIntensity, float intensity);

    private native void setScale(long ptr, float scale);
    private native void setRotate(long ptr, float rotate);

}
