/*
 * Wraps a native rhythm effect filter by its long handle and implements only the shared effect
 * interface, with no extra methods. Each call passes the handle to a private native overload. The
 * only decision made in Java is to skip null configs in loadEffectConfig, and getStatus turns the
 * native status number into an enum constant by position.
 */
package com.dallevex.beautykit;

public class HBKRhythmEffectFilter implements HBKEffectInterface {

    /**
     * Native handle set once in the constructor and passed to every instance native call; destroy
     * leaves it in place.
     */
    private long ptr = 0;

    public HBKRhythmEffectFilter(long ptr) {
        this.ptr = ptr;
    }

    /**
     * Static, so the effect code can be read without creating a filter.
     */
    public static int effectCode(){
        return getEffectCode();
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }

    @Override
    public String name(){ return getNameFromNative(ptr); }

    @Override
    public void activate(){ activate(ptr); }

    @Override
    public void reset(){ reset(ptr); }

    @Override
    public void destroy(){ destroyNative(ptr); }

    /**
     * 加载配置文件，为空时不加载
     * @param effectConfig 配置文件内容
     */
    @Override
    public void loadEffectConfig(String effectConfig){
        // Null configs never reach native code; an empty string still does.
        if (effectConfig != null)
            loadEffectConfig(ptr,effectConfig);
    }

    /**
     * 设置输出到哪个纹理层进行渲染
     * @param groupNo 纹理层
     */
    @Override
    public void setRenderGroup(int groupNo){
        setRenderGroup(ptr,groupNo);
    }

    /**
     * 移除特效触发信息
     */
    @Override
    public void removeTrigger(){ removeTrigger(ptr); }

    /**
     * 设置特效被哪个手势触发
     * @param gestureCode 手势码
     */
    @Override
    public void setTriggerByGesture(int gestureCode){ setTriggerByGesture(ptr,gestureCode); }

    /**
     * 设置动作码
     * @param actionCode 动作码
     */
    @Override
    public void setTriggerAction(int actionCode){ setTriggerAction(ptr,actionCode); }

    /**
     * 设置延迟播放时间、播放时间
     * @param minDelayTime 最小延迟播放时间
     * @param maxPlayTime 最大可播放时间
     */
    @Override
    public void setTriggerDelayTimeAndPlayTime(double minDelayTime, double maxPlayTime){ setTriggerDelayTimeAndPlayTime(ptr,minDelayTime,maxPlayTime); }

    /**
     * 设置动作是否需要保持
     * @param needKeepAction 动作是否保持
     */
    @Override
    public void setTriggerNeedKeepAction(boolean needKeepAction){ setTriggerNeedKeepAction(ptr,needKeepAction); }

    /**
     * 设置中断过度时间
     * @param transitionTime 中断过度时间
     */
    @Override
    public void setTriggerTransitionTime(double transitionTime){ setTriggerTransitionTime(ptr,transitionTime); }

    /**
     * 设置手势强度范围
     * @param minIntensity 最小手势强度
     * @param intensity 手势强度
     */
    @Override
    public void setTriggerIntensityRange(float minIntensity, float intensity){ setTriggerIntensityRange(ptr,minIntensity,intensity); }

    /**
     * 获取特效当前状态
     */
    @Override
    public HBKEffectStatus getStatus(){
        // The native number indexes HBKEffectStatus.values(), so 0 gives the first constant. Any
        // number outside the enum's range throws ArrayIndexOutOfBoundsException.
        return HBKEffectStatus.values()[getEffectStatus(ptr)];
    }

    /**
     * Instance natives take the handle as their first argument, which lets them share names with
     * the public methods as overloads.
     */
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
}
