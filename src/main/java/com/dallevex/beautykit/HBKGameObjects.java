/*
 * Exposes a native scene-object container through the same effect interface as the other effects,
 * forwarding each call with a stored native handle. Besides the shared lifecycle and trigger
 * calls, it sets a resource root path and a shared atlas, adds scene nodes and prefabs, sets axis
 * lines and switches debug mode. Two methods return Java wrappers, HSEPrefab and HSETransform,
 * each built on every call from a long returned by native code. Repeated calls therefore give
 * distinct wrapper objects.
 */
package com.dallevex.beautykit;

import androidx.annotation.NonNull;

public class HBKGameObjects implements HBKEffectInterface
{
    /**
     * Native handle sent first to every native call; it is set only in the constructor, and
     * destroy does not clear it.
     */
    private long ptr = 0;
    public HBKGameObjects(long ptr)
    {
        this.ptr = ptr;
    }

    /**
     * Static, so no instance is needed; the native getEffectCode takes no handle.
     */
    public static int effectCode()
    {
        return getEffectCode();
    }

    /**
     *  获取当前 HBKGameObjects 的 native 端对象实例指针, 用于 native 端设置对象
     */
    @Override
    public long getNativePtr() { return ptr; }

    /**
     * 获取当前对象效果名称
     */
    @Override
    public @NonNull String name() {
        return getNameFromNative(this.ptr);
    }

    /**
     *  激活
     */
    @Override
    public void activate() {
        activate(this.ptr);
    }

    /**
     *  重置, 不会删除
     */
    @Override
    public void reset() {
        reset(this.ptr);
    }

    /**
     *  删除对象
     */
    @Override
    public void destroy() {
        destroyNative(this.ptr);
    }

    /**
     *  加载动画资源配置
     */
    @Override
    public void loadEffectConfig(String config) {
        // A null config is skipped silently and nothing is sent to native code; other strings,
        // empty ones included, are forwarded.
        if (config != null) {
            loadEffectConfig(this.ptr, config);
        }
    }

    /**
     *  设置渲染组
     */
    @Override
    public void setRenderGroup(int renderGroup)
    {
        setRenderGroup(this.ptr, renderGroup);
    }

    /**
     *  删除触发器
     */
    @Override
    public void removeTrigger() {
        removeTrigger(this.ptr);
    }

    /**
     *  设置手势触发
     */
    @Override
    public void setTriggerByGesture(int token) {
        setTriggerByGesture(this.ptr, token);
    }

    /**
     *  设置动作触发
     */
    @Override
    public void setTriggerAction(int token) {
        setTriggerAction(this.ptr, token);
    }

    /**
     * 设置触发器延时时间, 和播放时间
     */
    @Override
    public void setTriggerDelayTimeAndPlayTime(double delayTime, double playTime) { setTriggerDelayTimeAndPlayTime(this.ptr, delayTime, playTime); }

    /**
     * 设置触发时是否持续播放
     */
    @Override
    public void setTriggerNeedKeepAction(boolean trigger) {
        setTriggerNeedKeepAction(this.ptr, trigger);
    }

    /**
     * 设置过渡动画的持续时间
     */
    @Override
    public void setTriggerTransitionTime(double transitionTime) {
        setTriggerTransitionTime(this.ptr, transitionTime);
    }

    /**
     * 设置触发生效范围
     */
    @Override
    public void setTriggerIntensityRange(float min, float max) {
        setTriggerIntensityRange(this.ptr, min, max);
    }

    /**
     *  获取当前效果状态
     */
    @Override
    public @NonNull HBKEffectStatus getStatus() {
        // The native status int indexes HBKEffectStatus.values(), so the enum's declared order
        // must match the native codes; an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        return HBKEffectStatus.values()[getEffectStatus(this.ptr)];
    }

    /**
     * 设置资源根路径
     */
    public void setResourceRootPath(String rootPath) {
        setResourceRootPath(this.ptr, rootPath);
    }

    /**
     * 手动标记布局失效
     */
    public void invalidLayout() {
        invalidLayout(this.ptr);
    }

    /**
     * 设置共享图集资源
     */
    public void setAtlasResource(String atlasName) {
        setAtlasResource(this.ptr, atlasName);
    }

    /**
     * 将对象加到场景中
     */
    public void addSceneNode(int type) {
        // The type int goes across unchanged; no enum in this class defines its values.
        addSceneNode(this.ptr, type);
    }

    /**
     * 添加预制体
     */
    public @NonNull HSEPrefab addPrefabWithNodeIndex(int nodeIndex) {
        // Each call makes a fresh native call and wraps the returned long in a new HSEPrefab, so
        // calling twice with the same index yields two distinct Java objects.
        return new HSEPrefab(addPrefabWithNodeIndex(this.ptr, nodeIndex));
    }

    /**
     * 设置坐标轴线
     */
    public void setLine(int type, int size, @NonNull HVector3 color) {
        // The color is passed as an HVector3 object, while type and size are raw ints with no
        // range check here.
        setLine(this.ptr, type, size, color);
    }

    public @NonNull HSETransform getTransformComponent() {
        // Like addPrefabWithNodeIndex, the returned long is wrapped in a new HSETransform on every
        // call, so two calls never return the same Java object.
        return new HSETransform(getTransformComponent(this.ptr));
    }

    /**
     * 设置调试模式开关
     */
    public void setDebugOn(boolean on) {
        setDebugOn(this.ptr, on);
    }

    /**
     * Private natives mirror the public methods with the handle as the first argument.
     */
    private static native int getEffectCode();
    private native String getNameFromNative(long ptr);
    private native void destroyNative(long ptr);
    private native void activate(long ptr);
    private native void reset(long ptr);
    private native void loadEffectConfig(long ptr, String effectConfig);
    private native void setRenderGroup(long ptr, int renderGroup);
    private native void removeTrigger(long ptr);
    private native void setTriggerByGesture(long ptr, int token);
    private native void setTriggerAction(long ptr, int token);
    private native void setTriggerDelayTimeAndPlayTime(long ptr, double delayTime, double playTime);
    private native void setTriggerNeedKeepAction(long ptr, boolean trigger);
    private native void setTriggerTransitionTime(long ptr, double transitionTime);
    private native void setTriggerIntensityRange(long ptr, float min, float max);
    private native int getEffectStatus(long ptr);
    private native void setResourceRootPath(long ptr, String rootPath);
    private native void invalidLayout(long ptr);
    private native void setAtlasResource(long ptr, String atlasName);
    private native void addSceneNode(long ptr, int type);
    private native long addPrefabWithNodeIndex(long ptr, int nodeIndex);
    private native void setLine(long ptr, int type, int size, @NonNull HVector3 color);
    private native long getTransformComponent(long ptr);
    private native void setDebugOn(long ptr, boolean on);
}
