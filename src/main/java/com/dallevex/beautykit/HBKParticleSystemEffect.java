/*
 * Wraps a native particle-system effect by its long handle, passing each lifecycle and trigger
 * call to a private native overload that takes the handle first. On top of the shared effect
 * interface, it adds one method that hands particle parameters to native code as a string. The
 * class stores nothing but the handle, so call order and validity rest with the native layer.
 */
package com.dallevex.beautykit;

public class HBKParticleSystemEffect implements HBKEffectInterface {

    private long ptr = 0;

    public HBKParticleSystemEffect(long ptr) {
        this.ptr = ptr;
    }

    /**
     * Static lookup of the native effect code, usable without any instance.
     */
    public static int effectCode(){
        return getEffectCode();
    }

    @Override
    public long getNativePtr() { return ptr; }

    @Override
    public String name() { return getNameFromNative(ptr); }

    @Override
    public void activate() { activate(ptr); }

    @Override
    public void reset() { reset(ptr); }

    @Override
    public void destroy() { destroyNative(ptr); }

    @Override
    public void loadEffectConfig(String effectConfig) {
        // Skips the native call for a null config; any non-null string, even an empty one, is
        // forwarded.
        if(effectConfig != null){
            loadEffectConfig(ptr,effectConfig);
        }
    }

    @Override
    public void setRenderGroup(int groupNo) { setRenderGroup(ptr,groupNo); }

    @Override
    public void removeTrigger() { removeTrigger(ptr); }

    @Override
    public void setTriggerByGesture(int gestureCode) { setTriggerByGesture(ptr,gestureCode); }

    @Override
    public void setTriggerAction(int actionCode) { setTriggerAction(ptr,actionCode); }

    @Override
    public void setTriggerDelayTimeAndPlayTime(double minDelayTime, double maxPlayTime) {
        setTriggerDelayTimeAndPlayTime(ptr,minDelayTime,maxPlayTime);
    }

    @Override
    public void setTriggerNeedKeepAction(boolean needKeepAction) {
        setTriggerNeedKeepAction(ptr,needKeepAction);
    }

    @Override
    public void setTriggerTransitionTime(double transitionTime) { setTriggerTransitionTime(ptr,transitionTime); }

    @Override
    public void setTriggerIntensityRange(float minIntensity, float intensity) {
        setTriggerIntensityRange(ptr,minIntensity,intensity);
    }

    @Override
    public HBKEffectStatus getStatus() {
        // Maps the native status number to HBKEffectStatus by position, so 1 gives the second
        // declared constant. A number past the last constant throws
        // ArrayIndexOutOfBoundsException.
        return HBKEffectStatus.values()[getEffectStatus(ptr)];
    }

    /**
     * Unlike loadEffectConfig, this method does no null check; the string goes to native code
     * exactly as given.
     */
    public void setParticleParams(String particleParams){ setParticleParams(ptr,particleParams); }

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

    private native void setParticleParams(long ptr, String particleParams);

}
