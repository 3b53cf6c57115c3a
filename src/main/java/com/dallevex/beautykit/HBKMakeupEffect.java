/*
 * Wraps a native makeup effect behind its handle, adding per-part controls to the shared lifecycle
 * and trigger calls. Parts are named by HBKMakeupPart and blend modes by HBKMakeupBlendType, and
 * both reach native code only as ordinals. Each part has its own editor-intensity setter plus
 * setters for mask, lookup or left and right images. setIntensity and getIntensity address any
 * part by ordinal instead. The face slot the makeup applies to is set and read through
 * setFaceIndex and getFaceIndex.
 */
package com.dallevex.beautykit;

import androidx.annotation.NonNull;

public class HBKMakeupEffect implements HBKEffectInterface
{
    /**
     * Native handle sent first to every native call; only the constructor assigns it.
     */
    private long ptr = 0;
    public HBKMakeupEffect(long ptr)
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
     *  获取当前 HBKMakeupEffect 的 native 端对象实例指针, 用于 native 端设置对象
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
        // Only forwards to native code; ptr is not cleared, so later calls still pass the same
        // handle.
        destroyNative(this.ptr);
    }

    /**
     *  加载动画资源配置
     */
    @Override
    public void loadEffectConfig(String config) {
        // A null config is ignored without error and causes no native call.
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
        // The native status int is an index into HBKEffectStatus.values(), so both sides must
        // agree on the order; an out-of-range value throws ArrayIndexOutOfBoundsException.
        return HBKEffectStatus.values()[getEffectStatus(this.ptr)];
    }

    /**
     * 当前加载的资源是否会清除其他妆容
     */
    public void setClearOtherMakeupWhenLoaded(boolean clear) {
        // The flag is sent as is, and this class has no method to read it back.
        setClearOtherMakeupWhenLoaded(this.ptr, clear);
    }

    /**
     * Visibility is forwarded unchanged; this class keeps no copy and offers no getter for it.
     */
    public void setVisible(boolean visible) {
        setVisible(this.ptr, visible);
    }

    /**
     * Only ordinal() reaches native code, so declaration order is the mapping: Blusher 0,
     * EyeShadows 1, EyeLines 2, EyeLashes 3, Cons 4, WhitenTeeth 5, ColorLip 6, ShadowTexture 7,
     * Brow 8; adding or moving a constant shifts every later value.
     */
    public enum HBKMakeupPart
    {
        HBKMakeupPartBlusher,
        HBKMakeupPartEyeShadows,
        HBKMakeupPartEyeLines,
        HBKMakeupPartEyeLashes,
        HBKMakeupPartCons,
        HBKMakeupPartWhitenTeeth,
        HBKMakeupPartColorLip,
        HBKMakeupPartShadowTexture,
        HBKMakeupPartBrow
    }

    /**
     * 设置part的整体强度
     */
    public void setIntensity(HBKMakeupPart part, float intensity) {
        // The part is sent as part.ordinal(), so HBKMakeupPartColorLip becomes 6; a null part
        // throws NullPointerException before the native call.
        setIntensity(this.ptr, part.ordinal(), intensity);
    }

    /**
     * 获取part的整体强度
     */
    public float getIntensity(HBKMakeupPart part) {
        // Uses the same ordinal mapping as setIntensity, so HBKMakeupPartBrow is read as 8; a null
        // part throws NullPointerException.
        return getIntensity(this.ptr, part.ordinal());
    }

    /**
     * 设置腮红的整体强度
     */
    public void setBlusherEditorIntensity(float intensity) {
        // The part-specific editor setters call their own native methods, separate from
        // setIntensity; this class does not route one through the other.
        setBlusherEditorIntensity(this.ptr, intensity);
    }

    /**
     * 设置腮红的蒙板
     */
    public void setBlusherMaskImage(String filePath) {
        setBlusherMaskImage(this.ptr, filePath);
    }

    /**
     * 设置腮红的查找表
     */
    public void setBlusherLookupImage(String filePath) {
        setBlusherLookupImage(this.ptr, filePath);
    }

    /**
     * Eye shadow, eye lines, eye lashes and cons each take their left and right image paths in
     * separate calls, and each path goes to native code unchecked.
     */
    public void setEyeShadowEditorIntensity(float intensity) {
        setEyeShadowEditorIntensity(this.ptr, intensity);
    }

    public void setEyeShadowLeftImage(String filePath) {
        setEyeShadowLeftImage(this.ptr, filePath);
    }

    public void setEyeShadowRightImage(String filePath) {
        setEyeShadowRightImage(this.ptr, filePath);
    }

    /**
     * Sent by ordinal: Multiply 0, LinearLight 1, HardLight 2, so the declared order must stay
     * fixed.
     */
    public enum HBKMakeupBlendType
    {
        HBKMakeupMultiplyBlend,     //正片叠底
        HBKMakeupLinearLightBlend,  //线性光
        HBKMakeupHardLightBlend     //硬光
    }

    /**
     * Sends type.ordinal(), so HBKMakeupHardLightBlend becomes 2; null throws
     * NullPointerException. Eye shadow is the only part with a blend-type setter in this class.
     */
    public void setEyeShadowBlendType(HBKMakeupBlendType type) {
        setEyeShadowBlendType(this.ptr, type.ordinal());
    }

    public void setEyeLinesEditorIntensity(float intensity) {
        setEyeLinesEditorIntensity(this.ptr, intensity);
    }

    public void setEyeLinesLeftImage(String filePath) {
        setEyeLinesLeftImage(this.ptr, filePath);
    }

    public void setEyeLinesRightImage(String filePath) {
        setEyeLinesRightImage(this.ptr, filePath);
    }

    public void setEyeLashesEditorIntensity(float intensity) {
        setEyeLashesEditorIntensity(this.ptr, intensity);
    }

    public void setEyeLashesLeftImage(String filePath) {
        setEyeLashesLeftImage(this.ptr, filePath);
    }

    public void setEyeLashesRightImage(String filePath) {
        setEyeLashesRightImage(this.ptr, filePath);
    }

    /**
     * 设置粉底腮红的强度
     */
    public void setConsEditorIntensity(float intensity) {
        setConsEditorIntensity(this.ptr, intensity);
    }

    /**
     * 设置粉底腮红强度的左图
     */
    public void setConsLeftImage(String filePath) {
        setConsLeftImage(this.ptr, filePath);
    }

    /**
     * 设置粉底腮红强度的右图
     */
    public void setConsRightImage(String filePath) {
        setConsRightImage(this.ptr, filePath);
    }

    /**
     * 设置美牙的强度
     */
    public void setWhitenTeethEditorIntensity(float intensity) {
        setWhitenTeethEditorIntensity(this.ptr, intensity);
    }

    /**
     * 设置唇彩的强度
     */
    public void setColorLipEditorIntensity(float intensity) {
        setColorLipEditorIntensity(this.ptr, intensity);
    }

    /**
     * 设置唇彩张嘴蒙板
     */
    public void setColorLipOpenedMouthMaskImage(String filePath) {
        // Lip color has two mask setters, one for an open mouth and one for a closed one, each a
        // separate native call with its own path.
        setColorLipOpenedMouthMaskImage(this.ptr, filePath);
    }

    /**
     * 设置唇彩闭嘴蒙板
     */
    public void setColorLipClosedMouthMaskImage(String filePath) {
        setColorLipClosedMouthMaskImage(this.ptr, filePath);
    }

    /**
     * 设置唇彩的查找表
     */
    public void setColorLipLookupImage(String filePath) {
        setColorLipLookupImage(this.ptr, filePath);
    }

    /**
     * 设置修容强度
     */
    public void setShadowTextureEditorIntensity(float intensity) {
        setShadowTextureEditorIntensity(this.ptr, intensity);
    }

    /**
     * 设置修容的图
     */
    public void setShadowTextureImage(String filePath) {
        // Shadow texture takes a single image rather than the left and right pair used by the eye
        // and cons parts.
        setShadowTextureImage(this.ptr, filePath);
    }

    /**
     * 设置眉毛强度
     */
    public void setBrowEditorIntensity(float intensity) {
        setBrowEditorIntensity(this.ptr, intensity);
    }

    /**
     * 设置眉毛的蒙板
     */
    public void setBrowMaskImage(String filePath) {
        setBrowMaskImage(this.ptr, filePath);
    }

    /**
     * 设置眉毛的查找表
     */
    public void setBrowLookupImage(String filePath) {
        setBrowLookupImage(this.ptr, filePath);
    }

    /**
     * 指定哪一个脸部插槽来应用美妆
     */
    public void setFaceIndex(int index) {
        // The index goes across unchecked, and getFaceIndex reads it back from the native side,
        // not from a Java field.
        setFaceIndex(this.ptr, index);
    }

    public int getFaceIndex() {
        return getFaceIndex(this.ptr);
    }

    /**
     * Private natives mirror the public methods with the handle first; enum arguments arrive here
     * already reduced to ints.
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
    private native void setClearOtherMakeupWhenLoaded(long ptr, boolean clear);
    private native void setVisible(long ptr, boolean visible);
    private native int getEffectStatus(long ptr);
    private native void setIntensity(long ptr, int part, float intensity);
    private native float getIntensity(long ptr, int part);
    private native void setBlusherEditorIntensity(long ptr, float intensity);
    private native void setBlusherMaskImage(long ptr, String filePath);
    private native void setBlusherLookupImage(long ptr, String filePath);
    private native void setEyeShadowEditorIntensity(long ptr, float intensity);
    private native void setEyeShadowLeftImage(long ptr, String filePath);
    private native void setEyeShadowRightImage(long ptr, String filePath);
    private native void setEyeShadowBlendType(long ptr, int type);
    private native void setEyeLinesEditorIntensity(long ptr, float intensity);
    private native void setEyeLinesLeftImage(long ptr, String filePath);
    private native void setEyeLinesRightImage(long ptr, String filePath);
    private native void setEyeLashesEditorIntensity(long ptr, float intensity);
    private native void setEyeLashesLeftImage(long ptr, String filePath);
    private native void setEyeLashesRightImage(long ptr, String filePath);
    private native void setConsEditorIntensity(long ptr, float intensity);
    private native void setConsLeftImage(long ptr, String filePath);
    private native void setConsRightImage(long ptr, String filePath);
    private native void setWhitenTeethEditorIntensity(long ptr, float intensity);
    private native void setColorLipEditorIntensity(long ptr, float intensity);
    private native void setColorLipOpenedMouthMaskImage(long ptr, String filePath);
    private native void setColorLipClosedMouthMaskImage(long ptr, String filePath);
    private native void setColorLipLookupImage(long ptr, String filePath);
    private native void setShadowTextureEditorIntensity(long ptr, float intensity);
    private native void setShadowTextureImage(long ptr, String filePath);
    private native void setBrowEditorIntensity(long ptr, float intensity);
    private native void setBrowMaskImage(long ptr, String filePath);
    private native void setBrowLookupImage(long ptr, String filePath);
    private native void setFaceIndex(long ptr, int index);
    private native int  getFaceIndex(long ptr);
}
