/*
 * Wraps a native filter-effect handle behind HBKEffectInterface. Lifecycle calls (activate, reset,
 * destroy), configuration loading, render group, trigger settings and strength all forward to
 * native methods with the stored handle. The status arrives as an int and is mapped onto
 * HBKEffectStatus by ordinal. The effect code is a static query that needs no instance. Java keeps
 * no destroyed flag, so later calls still forward the same handle.
 */
package com.dallevex.beautykit;

public class HBKOthersFilterEffect implements HBKEffectInterface {
    private long ptr = 0;

    public HBKOthersFilterEffect(long ptr) {
        this.ptr = ptr;
    }

    public static int effectCode() {
        // Static, so it can be read before any instance exists; it delegates to the static native
        // getEffectCode.
        return getEffectCode();
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }

    /**
     * 获取特效名
     */
    @Override
    public String name() {
        return getNameFromNative(ptr);
    }

    /**
     * 激活特效
     */
    @Override
    public void activate() {
        activate(ptr);
    }

    /**
     * 重置特效
     */
    @Override
    public void reset() {
        reset(ptr);
    }

    /**
     * 销毁特效
     */
    @Override
    public void destroy() {
        destroyNative(ptr);
    }

    /**
     * 设置特效配置路径
     * @param path 配置名路径
     */
    @Override
    public void loadEffectConfig(String path) {
        // A null path returns without any native call.
        if (path != null) {
            loadEffectConfig(ptr, path);
        }
    }

    /**
     * 设置渲染组
     * @param renderGroup 渲染组
     */
    @Override
    public void setRenderGroup(int renderGroup) {
        setRenderGroup(ptr, renderGroup);
    }

    @Override
    public void removeTrigger() {
        removeTrigger(ptr);
    }

    @Override
    public void setTriggerByGesture(int triggerType) {
        // The trigger type and action are plain ints forwarded unchanged; Java does not check them
        // against any set of values.
        setTriggerByGesture(ptr, triggerType);
    }

    @Override
    public void setTriggerAction(int action) {
        setTriggerAction(ptr, action);
    }

    @Override
    public void setTriggerDelayTimeAndPlayTime(double dealyStartTime, double playTime) {
        setTriggerDelayTimeAndPlayTime(ptr, dealyStartTime, playTime);
    }

    @Override
    public void setTriggerNeedKeepAction(boolean keepAction) {
        setTriggerNeedKeepAction(ptr, keepAction);
    }

    @Override
    public void setTriggerTransitionTime(double transitionTime) {
        setTriggerTransitionTime(ptr, transitionTime);
    }

    @Override
    public void setTriggerIntensityRange(float start, float end) {
        setTriggerIntensityRange(ptr, start, end);
    }

    /**
     * 返回当前特效状态
     * @return 特效状态
     */
    @Override
    public HBKEffectStatus getStatus() {
        // The native int is used as an index into values(): for example, 0 gives the first
        // declared constant, so reordering the enum changes the mapping. A value outside 0 to
        // values().length - 1 throws ArrayIndexOutOfBoundsException.
        return HBKEffectStatus.values()[getEffectStatus(ptr)];
    }

    /**
     * 设置特效强度
     * @param strength 强度
     */
    public void setStrength(float strength) {
        // Strength is forwarded without clamping, and getStrength reads it back from native code.
        setStrength(ptr, strength);
    }

    /**
     * 获取特效强度
     * @return 强度
     */
    public float getStrength() {
        return getStrength(ptr);
    }

    /**
     * JNI binds these private natives by class, name and parameter types, so renaming one needs a
     * matching native change.
     */
    private native void activate(long nativePtr);

    private native void destroyNative(long nativePtr);

    private static native int getEffectCode();

    private native int getEffectStatus(long nativePtr);

    private native String getNameFromNative(long nativePtr);

    private native float getStrength(long nativePtr);

    private native void loadEffectConfig(long nativePtr, String path);

    private native void removeTrigger(long nativePtr);

    private native void reset(long nativePtr);

    private native void setRenderGroup(long nativePtr, int renderGroup);

    private native void setStrength(long nativePtr, float strength);

    private native void setTriggerAction(long nativePtr, int action);

    private native void setTriggerByGesture(long nativePtr, int triggerType);

    private native void setTriggerDelayTimeAndPlayTime(long nativePtr, double dealyStartTime, double playTime);

    private native void setTriggerIntensityRange(long nativePtr, float start, float end);

    private native void setTriggerNeedKeepAction(long nativePtr, boolean keepAction);

    private native void setTriggerTransitionTime(long nativePtr, double transitionTime);
}
