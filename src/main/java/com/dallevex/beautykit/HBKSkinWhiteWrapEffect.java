/*
 * Wraps a native skin whitening effect handle, adding a render type and a whiteness intensity to
 * the shared effect and trigger calls. The render type is exchanged with native code as an ordinal
 * in both directions, so the order of the two enum constants is the contract. All calls pass the
 * handle stored at construction to same-named private native methods.
 */
package com.dallevex.beautykit;

public class HBKSkinWhiteWrapEffect implements HBKEffectInterface{

    /**
     * HBKSkinWhiteRenderTypeAlgorithm travels as 0 and HBKSkinWhiteRenderTypeLookUp as 1;
     * reordering them swaps what native applies and reports.
     */
    public enum HBKSkinWhiteRenderType {

        HBKSkinWhiteRenderTypeAlgorithm,
        HBKSkinWhiteRenderTypeLookUp
    }

    /**
     * Set by the constructor and used unchanged as the first argument of every instance native
     * call.
     */
    private long ptr = 0;
    public HBKSkinWhiteWrapEffect(long ptr) {
        this.ptr = ptr;
    }

    /**
     * Static and instance-free, so the code can be read before any handle exists.
     */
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
        destroyNative(ptr);
    }

    @Override
    public void loadEffectConfig(String path) {
        // A null path returns without any native call.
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
        setTriggerIntensityRange(ptr, lowerBound, upperBound);
    }

    @Override
    public HBKEffectStatus getStatus() {
        // Maps the native int through HBKEffectStatus.values(); values out of range throw
        // ArrayIndexOutOfBoundsException.
        return HBKEffectStatus.values()[getEffectStatus(ptr)];
    }


    public void setType(HBKSkinWhiteRenderType type) {
        // Passing null throws NullPointerException from ordinal() before anything reaches native.
        setType(ptr, type.ordinal());
    }

    public void setWhitenessIntensity(float value) {
        // The intensity is forwarded unchanged; no range is enforced on the Java side.
        setWhitenessIntensity(ptr, value);
    }
    public HBKSkinWhiteRenderType getType() {
        // Only 0 and 1 map to a constant; any other native value throws
        // ArrayIndexOutOfBoundsException.
        return HBKSkinWhiteRenderType.values()[getType(ptr)];
    }
    public float getWhitenessIntensity() {
        return getWhitenessIntensity(ptr);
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

    private native void setType(long ptr, int type);
    private native void setWhitenessIntensity(long ptr, float whitenessIntensity);
    private native int getType(long ptr);
    private native float getWhitenessIntensity(long ptr);
}
