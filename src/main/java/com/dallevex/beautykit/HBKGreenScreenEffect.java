/*
 * Wraps a native green-screen keying effect through its native handle, offering the shared
 * lifecycle and trigger calls plus keying controls. Callers give the color to key out as separate
 * r, g and b ints, the edge smoothing of the mask and the color tolerance. They can also supply
 * background pixels from CPU memory and switch the main render target on or off. Every public
 * method forwards to a private native overload with the handle first; the Java side keeps no other
 * state.
 */
package com.dallevex.beautykit;

import androidx.annotation.NonNull;

public class HBKGreenScreenEffect implements HBKEffectInterface {
    /**
     * Native handle, assigned only by the constructor and passed to every native call; destroy
     * does not reset it.
     */
    private long ptr = 0;

    public HBKGreenScreenEffect(long ptr) {
        this.ptr = ptr;
    }

    /**
     * Static, so it works without an instance; the native getEffectCode takes no handle.
     */
    public static int effectCode() {
        return getEffectCode();
    }

    /**
     * 获取当前HBKGreenScreenEffect的native端对象实例指针, 用于native端设置对象
     */
    @Override
    public long getNativePtr() {
        return ptr;
    }

    /**
     * 获取当前对象效果名称
     */
    @Override
    public @NonNull String name() {
        return getNameFromNative(this.ptr);
    }

    /**
     * 激活效果
     */
    @Override
    public void activate() {
        activate(this.ptr);
    }

    /**
     * 重置效果, 不会删除
     */
    @Override
    public void reset() {
        reset(this.ptr);
    }

    /**
     * 删除效果
     */
    @Override
    public void destroy() {
        // Only forwards to native code; this object still holds and reports the same handle
        // afterwards.
        destroyNative(this.ptr);
    }

    /**
     * 加载动画资源配置
     */
    @Override
    public void loadEffectConfig(String config) {
        // A null config is dropped without error and never reaches native code.
        if (config != null) {
            loadEffectConfig(this.ptr, config);
        }
    }

    /**
     * 设置渲染组
     */
    @Override
    public void setRenderGroup(int renderGroup) {
        setRenderGroup(this.ptr, renderGroup);
    }
    
    /**
     * 删除触发器
     */
    @Override
    public void removeTrigger() {
        removeTrigger(this.ptr);
    }

    /**
     * 设置手势触发
     */
    @Override
    public void setTriggerByGesture(int token) {
        setTriggerByGesture(this.ptr, token);
    }

    /**
     * 设置动作触发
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
     * 获取当前效果状态
     */
    @Override
    public @NonNull HBKEffectStatus getStatus() {
        // The native int is used as an index into HBKEffectStatus.values(), so the enum order must
        // follow the native codes; a negative or too-large value throws
        // ArrayIndexOutOfBoundsException.
        return HBKEffectStatus.values()[getEffectStatus(this.ptr)];
    }

    /**
     * 设置要抠成透明的背景色
     */
    public void setBackgroundColor(int r, int g, int b) {
        // The three channels are sent as separate ints with no clamping in Java, so values such as
        // 0, 255, 0 reach native code exactly as written.
        setBackgroundColor(this.ptr, r, g, b);
    }

    /**
     * 设置抠图mask的边缘平滑度
     */
    public void setMaskSmooth(float smooth) {
        setMaskSmooth(this.ptr, smooth);
    }

    /**
     * 设置绿幕色key的容差
     */
    public void setColorTolerance(float tolerance) {
        setColorTolerance(this.ptr, tolerance);
    }

    /**
     * 设置背景图片的像素数据
     */
    public void setCpuData(byte[] pixels, int pixel_width, int pixel_height, int pixel_stride) {
        // Width, height and stride are passed separately, so the signature allows a stride wider
        // than a packed row; none of them is checked against pixels.length here.
        setCpuData(this.ptr, pixels, pixel_width, pixel_height, pixel_stride);
    }

    /**
     * 设置主输出target是否开启
     */
    public void setMainRenderTargetEnable(boolean enable) {
        // Forwarded unchanged; this class keeps no copy of the flag and has no getter for it.
        setMainRenderTargetEnable(this.ptr, enable);
    }

    /**
     * Private natives take the handle first and are otherwise named like the public methods they
     * serve.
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
    private native void setBackgroundColor(long ptr, int r, int g, int b);
    private native void setMaskSmooth(long ptr, float smooth);
    private native void setColorTolerance(long ptr, float tolerance);
    private native void setCpuData(long ptr, byte[] pixels, int pixel_width, int pixel_height, int pixel_stride);
    private native void setMainRenderTargetEnable(long ptr, boolean enable);
}
