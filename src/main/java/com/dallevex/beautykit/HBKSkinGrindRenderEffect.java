/*
 * Wraps a native skin grind render effect handle, adding opacity and render-type settings to the
 * shared effect and trigger calls. Render types cross the native boundary as enum ordinals:
 * setType sends type.ordinal() and getType turns the returned int back into a constant through
 * values(). Every call forwards the handle stored at construction to a same-named private native
 * method.
 */
package com.dallevex.beautykit;

public class HBKSkinGrindRenderEffect  implements HBKEffectInterface{

    /**
     * Declaration order is the numbering exchanged with native code, so inserting or reordering
     * constants changes which type native applies and reads back; for example
     * HBKSkinGrindRenderType3 is sent as 2.
     */
    public enum HBKSkinGrindRenderType {
        HBKSkinGrindRenderType1,
        HBKSkinGrindRenderType2,
        HBKSkinGrindRenderType3,
        HBKSkinGrindRenderType4,
        HBKSkinGrindRenderType5
    }

    /**
     * Handle given to the constructor and sent as the first argument of each instance native call.
     */
    private long ptr = 0;
    public HBKSkinGrindRenderEffect(long ptr) {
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
        destroyNative(ptr);
    }

    @Override
    public void loadEffectConfig(String path) {
        // Null is ignored with no native call, so callers get no signal that nothing was loaded.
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
        // The native int indexes HBKEffectStatus.values(); a value outside that array's bounds
        // throws ArrayIndexOutOfBoundsException.
        return HBKEffectStatus.values()[getEffectStatus(ptr)];
    }

    public void setOpacityValue(float value) {
        setOpacityValue(ptr, value);
    }

    public void setType(HBKSkinGrindRenderType type) {
        // A null type throws NullPointerException at ordinal() before native is called.
        setType(ptr, type.ordinal());
    }
    public float getOpacityValue() {
        return getOpacityValue(ptr);
    }

    public HBKSkinGrindRenderType getType() {
        // A native value of 4 maps to HBKSkinGrindRenderType5; anything below 0 or above 4 throws
        // ArrayIndexOutOfBoundsException.
        return HBKSkinGrindRenderType.values()[getType(ptr)];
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

    private native void setOpacityValue(long ptr, float value);
    private native void setType(long ptr, int value);
    private native float getOpacityValue(long ptr);
    private native int getType(long ptr);
}
