/*
 * Wraps a native split-screen effect that holds an indexed list of viewports, each a rectangle
 * plus a scale type, and lets another effect be bound to a viewport by index. Viewports are added,
 * updated, removed and counted through native calls, and scale types cross as enum ordinals. The
 * shared effect and trigger calls forward the stored handle the same way as the other effect
 * wrappers.
 */
package com.dallevex.beautykit;

public class HBKSplitScreenEffect implements HBKEffectInterface  {

    /**
     * Order matters: the constant's ordinal is what native receives, so HBKScaleTypeStretch is 0,
     * HBKScaleTypePreserveAspectRatio 1 and HBKScaleTypePreserveAspectRatioAndFill 2.
     */
    public enum HBKScaleType {
        HBKScaleTypeStretch,
        HBKScaleTypePreserveAspectRatio,
        HBKScaleTypePreserveAspectRatioAndFill
    }

    /**
     * Set once by the constructor and sent first in each instance native call.
     */
    private long ptr = 0;
    public HBKSplitScreenEffect(long ptr) {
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
        // Skips the native call when path is null, without error.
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
        // The native int indexes HBKEffectStatus.values(); an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        return HBKEffectStatus.values()[getEffectStatus(ptr)];
    }

    public int getViewportsCount() {
        // Nothing is counted on the Java side; the count comes from native on each call.
        return getViewportsCount(ptr);
    }

    public void addViewport(int x, int y, int width, int height, HBKScaleType scaleType) {
        // A null scaleType throws NullPointerException at ordinal() before the viewport reaches
        // native; coordinates and size are not checked here.
        addViewport(ptr, x, y, width, height, scaleType.ordinal());
    }

    public void removeViewport(int index) {
        // The index is not checked against getViewportsCount before it is forwarded.
        removeViewport(ptr, index);
    }
    public void updateViewport(int index, int x, int y, int width, int height, HBKScaleType scaleType) {
        // Same argument handling as addViewport, plus the index of the viewport to update, which
        // is forwarded unchecked.
        updateViewport(ptr, index, x, y, width, height, scaleType.ordinal());
    }

    public void bindEffect(int index, HBKEffectInterface effect) {
        // A null effect is sent as handle 0; the index selects the viewport and is passed through
        // unchecked.
        bindEffect(ptr, index, effect == null ? 0 : effect.getNativePtr());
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

    private native int getViewportsCount(long ptr);
    private native void addViewport(long ptr, int x, int y, int width, int height, int scaleType);
    private native void removeViewport(long ptr, int index);
    private native void updateViewport(long ptr, int index, int x, int y, int width, int height, int scaleType);
    private native void bindEffect(long ptr, int index, long effectPtr);
}
