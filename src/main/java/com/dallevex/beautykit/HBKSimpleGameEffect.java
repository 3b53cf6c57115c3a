/*
 * Wraps a native simple game effect handle. Besides the shared effect and trigger calls, it sets
 * resource and font paths, clears cache, sizes the binding image and creates child elements. Each
 * add method asks native code for a new element handle and wraps it in a fresh HSGLabel,
 * HSGSprite, HSGScrollSprite or HSGSpineSprite. All calls go through the one handle stored at
 * construction.
 */
package com.dallevex.beautykit;

public class HBKSimpleGameEffect implements HBKEffectInterface {

    /**
     * Stored once by the constructor and passed first to every instance-level native call.
     */
    private long ptr = 0;
    public HBKSimpleGameEffect(long ptr) {
        this.ptr = ptr;
    }

    /**
     * Static, so it can be read before any instance or handle exists; the value comes straight
     * from native.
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
        // Null paths are dropped here without any native call or error, unlike setResourceRootPath
        // and setFontPath, which forward whatever they get.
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
        // The native status int is used as an index into HBKEffectStatus.values(); reordering that
        // enum changes the mapping, and an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        return HBKEffectStatus.values()[getEffectStatus(ptr)];
    }

    public void setResourceRootPath(String rootPath) {
        setResourceRootPath(ptr, rootPath);
    }

    public void setFontPath(String fontPath) {
        setFontPath(ptr, fontPath);
    }

    public void clearUselessCacheMemory() {
        clearUselessCacheMemory(ptr);
    }

    public HSGLabel addLabel() {
        // Each call creates a new Java wrapper around the handle native returns; the handle is not
        // checked before wrapping.
        return new HSGLabel(addLabel(ptr));
    }

    /**
     * needResize is forwarded unchanged; addScrollSprite and addSpineSprite take the same flag.
     */
    public HSGSprite addSprite(boolean needResize) {
        return new HSGSprite(addSprite(ptr, needResize));
    }

    public HSGScrollSprite addScrollSprite(boolean needResize) {
        return new HSGScrollSprite(addScrollSprite(ptr, needResize));
    }

    public HSGSpineSprite addSpineSprite(boolean needResize) {
        return new HSGSpineSprite(addSpineSprite(ptr, needResize));
    }

    /**
     * Width and height go to native as floats with no validation here.
     */
    public void setBindingImageSize(float width, float height) {
        setBindingImageSize(ptr, width, height);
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

    private native void setResourceRootPath(long ptr, String resourceRootPath);
    private native void setFontPath(long ptr, String fontPath);
    private native void clearUselessCacheMemory(long ptr);
    private native long addLabel(long ptr);
    private native long addSprite(long ptr, boolean needResize);
    private native long addScrollSprite(long ptr, boolean needResize);
    private native long addSpineSprite(long ptr, boolean needResize);
    private native void setBindingImageSize(long ptr, float width, float height);
}
