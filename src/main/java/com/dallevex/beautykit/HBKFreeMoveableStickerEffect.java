/*
 * Wraps a native free-moving sticker effect behind a Java object whose only state is a native
 * handle. The handle comes in through the constructor. It is then passed as the first argument to
 * the private native overload of the same name, so each public method is a one-line forward.
 * Callers choose a picture source with one of the setInputUsing methods. They place the sticker
 * either with absolute setters or with relative calls such as translate, rotate and scale. They
 * can also read back its geometry, corners, size and animation frame times.
 */
package com.dallevex.beautykit;

import androidx.annotation.NonNull;

/**
 * 自由移动贴图资源
 */
public class HBKFreeMoveableStickerEffect implements HBKEffectInterface
{
    /**
     * Native handle passed to every native call; it is assigned only in the constructor, so
     * destroy leaves it holding the same value and getNativePtr keeps returning it.
     */
    private long ptr = 0;
    /**
     * The handle is stored as given with no check here, so a 0 value is only ever seen by the
     * native side when a method is called.
     */
    public HBKFreeMoveableStickerEffect (long ptr)
    {
        this.ptr = ptr;
    }

    /**
     * Static so the code can be read without an instance; it forwards to the static native
     * getEffectCode, which takes no handle.
     */
    public static int effectCode()
    {
        return getEffectCode();
    }

    /**
     *  获取当前HBKFreeMoveableStickerEffect的native端对象实例指针, 用于native端设置对象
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
     *  激活效果
     */
    @Override
    public void activate() {
        activate(this.ptr);
    }

    /**
     *  重置效果, 不会删除
     */
    @Override
    public void reset() {
        reset(this.ptr);
    }

    /**
     *  删除效果
     */
    @Override
    public void destroy() {
        // Only forwards to native code; ptr is not reset, so any later call on this object still
        // sends the same handle.
        destroyNative(this.ptr);
    }

    /**
     *  加载动画资源配置
     */
    @Override
    public void loadEffectConfig(String config) {
        // A null config is ignored without error and reaches no native code; an empty string is
        // not filtered and is still forwarded.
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
        // The native int is used as an index into the declared order of HBKEffectStatus, so native
        // codes and enum order must line up: 0 gives the first constant, and a negative or
        // too-large value throws ArrayIndexOutOfBoundsException here instead of returning a
        // status.
        return HBKEffectStatus.values()[getEffectStatus(this.ptr)];
    }

    /**
     *  设置贴图资源为spine动画
     */
    public void setInputUsingSpineAnimation(String spineAnimationDir) {
        setInputUsingSpineAnimation(this.ptr, spineAnimationDir);
    }

    /**
     *  设置贴图资源为图片
     */
    public void setInputUsingSingleImage(String singleImagePath) {
        setInputUsingSingleImage(this.ptr, singleImagePath);
    }

    /**
     *  设置贴图资源为Webp文件
     */
    public void setInputUsingWebpFile(String filePath) {
        setInputUsingWebpFile(this.ptr, filePath);
    }

    /**
     *  设置贴图资源为Rgba buffer
     */
    public void setInputUsingRgbaBuffer(byte[] pixels, int width, int height) {
        // The array, width and height are forwarded as given, with no check that the array length
        // fits the dimensions; if each pixel takes four bytes, a 2 by 3 image needs 24 bytes.
        setInputUsingRgbaBuffer(this.ptr, pixels, width, height);
    }

    /**
     *  设置贴图资源为配置包
     */
    public void setInputUsingEffectConfigPackage(String packagePath) {
        setInputUsingEffectConfigPackage(this.ptr, packagePath);
    }


    /**
     * 设置透明度
     */
    public void setAlpha(float a) {
        setAlpha(this.ptr, a);
    }

    /**
     * 设置自由移动贴纸的位置
     */
    public void setPosition(float x, float y) {
        setPosition(this.ptr, x, y);
    }

    /**
     * 在当前坐标基础上平移
     */
    public void translate(float offsetX, float offsetY) {
        translate(this.ptr, offsetX, offsetY);
    }

    /**
     * 设置自由移动贴纸的旋转量
     */
    public void setRotation(float rotation) {
        setRotation(this.ptr, rotation);
    }

    /**
     * 在当前旋转量基础上旋转
     */
    public void rotate(float rotation) {
        rotate(this.ptr, rotation);
    }

    /**
     * 设置缩放量
     */
    public void setScale(float scaleX, float scaleY) {
        setScale(this.ptr, scaleX, scaleY);
    }

    /**
     * 在当前缩放基础上缩放
     */
    public void scale(float sx, float sy) {
        scale(this.ptr, sx, sy);
    }

    /**
     * 设置变换矩阵
     */
    public void setTransform(HBKMat4x4 m) {
        // The matrix object is passed through with no null check or conversion in Java.
        setTransform(this.ptr, m);
    }

    /**
     * 设置可见性
     */
    public void setVisible(boolean visible) {
        setVisible(this.ptr, visible);
    }

    /**
     * 获取自由移动贴纸的几何形状
     */
    public @NonNull HBKRotatedRectangle getGeometry() {
        // Returns whatever object the native side builds; the @NonNull mark is not checked by this
        // Java code.
        return getGeometry(this.ptr);
    }

    /**
     * 获取自由移动贴纸四个角的位置
     */
    public @NonNull HBKCorners getCorners() {
        return getCorners(this.ptr);
    }

    /**
     * 获取当前贴纸的宽度
     */
    public float getStickerWidth() {
        return getStickerWidth(this.ptr);
    }

    /**
     * 获取当前贴纸的高度
     */
    public float getStickerHeight() {
        return getStickerHeight(this.ptr);
    }

    /**
     * 设置是否自动播放
     */
    public void setAutoPlay(boolean autoPlay) {
        setAutoPlay(this.ptr, autoPlay);
    }

    /**
     * 获取当前动画的最大播放时间
     */
    public double getMaxFrameTime() {
        return getMaxFrameTime(this.ptr);
    }

    /**
     * 获取当前动画播放的时间点
     */
    public double getCurrentFrameTime() {
        return getCurrentFrameTime(this.ptr);
    }

    /**
     * 设置当前动画播放的时间点
     */
    public void setFrameTime(double time) {
        setFrameTime(this.ptr, time);
    }
    /**
     * 在当前播放的时间基础上播放动画的额外时间
     */
    public void addFrameTime(double time) {
        // Takes a time offset where setFrameTime takes an absolute time; getCurrentFrameTime and
        // getMaxFrameTime read the native playback state back.
        addFrameTime(this.ptr, time);
    }

    public enum HBKStickerBorderType
    {
        HBKStickerBorderTypeNone,        // 不显示边框
        HBKStickerBorderTypeImage,       // 显示图片为边框
        HBKStickerBorderTypeLine,        // 实线
        HBKStickerBorderTypeDashLine,    // 虚线
    }

    /**
     * Sends type.ordinal(), so HBKStickerBorderTypeDashLine becomes 3; a null type throws
     * NullPointerException before any native call.
     */
    public void setBorderType(HBKStickerBorderType type)
    {
        setBorderType(this.ptr, type.ordinal());
    }

    public void setBorderImage(String filePath)
    {
        // The path is forwarded unchecked, null included.
        setBorderImage(this.ptr, filePath);
    }

    /**
     * Private natives share names with the public methods but take the handle first; being
     * instance methods, they also give the native side this Java object.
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
    private native void setInputUsingSpineAnimation(long ptr, String spineAnimationDir);
    private native void setInputUsingSingleImage(long ptr, String singleImagePath);
    private native void setInputUsingWebpFile(long ptr, String filePath);
    private native void setInputUsingRgbaBuffer(long ptr, byte[] pixels, int width, int height);
    private native void setInputUsingEffectConfigPackage(long ptr, String packagePath);
    private native void setAlpha(long ptr, float a);
    private native void setPosition(long ptr, float x, float y);
    private native void translate(long ptr, float offsetX, float offsetY);
    private native void setRotation(long ptr, float rotation);
    private native void rotate(long ptr, float rotation);
    private native void setScale(long ptr, float scaleX, float scaleY);
    private native void scale(long ptr, float sx, float sy);
    private native void setTransform(long ptr, HBKMat4x4 m);
    private native void setVisible(long ptr, boolean visible);
    private native HBKRotatedRectangle getGeometry(long ptr);
    private native HBKCorners getCorners(long ptr);
    private native float getStickerWidth(long ptr);
    private native float getStickerHeight(long ptr);
    private native void setAutoPlay(long ptr, boolean autoPlay);
    private native double getMaxFrameTime(long ptr);
    private native double getCurrentFrameTime(long ptr);
    private native void setFrameTime(long ptr, double time);
    private native void addFrameTime(long ptr, double time);
    private native void setBorderType(long ptr, int type);
    private native void setBorderImage(long ptr, String filePath);
}
