/*
 * Wraps a native scene AR effect by its long handle. Alongside the shared lifecycle and trigger
 * calls, it forwards a sticker transform description, a render target name and a depth location,
 * and it registers named callbacks for animation and state events. The scene and model managers
 * come back as new wrappers around native handles. Enum results are mapped from native integers by
 * position, so both enum orders must match the native numbering.
 */
package com.dallevex.beautykit;

public class HBKSceneAREffect implements HBKEffectInterface {

    private long ptr = 0;

    public HBKSceneAREffect(long ptr) {
        this.ptr = ptr;
    }

    /**
     * Static, so the effect code is available before any AR effect handle exists.
     */
    public static int effectCode(){
        return getEffectCode();
    }

    @Override
    public long getNativePtr() { return ptr; }

    @Override
    public String name(){ return getNameFromNative(ptr); }

    @Override
    public void activate(){ activate(ptr); }

    @Override
    public void reset(){ reset(ptr); }

    /**
     * Frees the native effect through destroyNative; the ptr field and any managers obtained
     * earlier are not touched in Java.
     */
    @Override
    public void destroy(){ destroyNative(ptr); }

    /**
     * 加载配置文件，为空时不加载
     * @param effectConfig 配置文件内容
     */
    @Override
    public void loadEffectConfig(String effectConfig){
        // Null configs are skipped; an empty string is still sent to native code.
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
        // Uses the native number as a position in HBKEffectStatus.values(): 2 gives the third
        // constant. An out-of-range number throws ArrayIndexOutOfBoundsException.
        return HBKEffectStatus.values()[getEffectStatus(ptr)];
    }

    /**
     * 更新素材的变换
     * @param precudure 素材变换的描述
     */
    public void setStickerTransform(String precudure){ setStickerTransform(ptr, precudure); }

    /**
     * 设置SceneView的渲染目标
     * @param textureName 目标渲染纹理名称
     */
    public void setSceneRenderTarget(String textureName){ setSceneRenderTarget(ptr, textureName); }

    /**
     * 设置素材所在的层级depth
     * @param location 层级depth
     */
    public void setSceneLocation(int location){ setSceneLocation(ptr, location); }

    /**
     * 获取当前三维模型动画的状态机
     */
    public HBKCommon.HBKSceneAnimationState getSceneAnimationState(){
        // Same position mapping as getStatus, but over HBKCommon.HBKSceneAnimationState: native 0
        // yields its first constant. An out-of-range number throws ArrayIndexOutOfBoundsException.
        return HBKCommon.HBKSceneAnimationState.values()[getSceneAnimationState(ptr)];
    }

    /**
     * 获取SceneManager
     */
    public HBKSceneManager getSceneManager(){ return new HBKSceneManager(getSceneManager(ptr)); }

    /**
     * 获取模型管理器
     */
    public HBKModelManager getModelManager(){ return new HBKModelManager(getModelManager(ptr)); }

    /**
     * The callback object is handed to native code together with a name; this class keeps no
     * reference to it, so keeping it alive and invoking it are left to the native side.
     */
    public void setAnimationListener(String name, HBKCallback1 callback){ setAnimationListener(ptr, name, callback); }

    /**
     * Registers a state callback under a name in the same way; neither listener method checks the
     * name or the callback for null.
     */
    public void setStateListener(String name, HBKCallback1 callback){ setStateListener(ptr, name, callback); }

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

    /**
     * The transform description string is forwarded with no null check or parsing in Java.
     */
    private native void setStickerTransform(long ptr, String precudure);
    private native void setSceneRenderTarget(long ptr, String textureName);
    private native void setSceneLocation(long ptr, int location);
    /**
     * getModelManager and getSceneManager return raw handles, which the public methods wrap in new
     * manager objects on every call.
     */
    private native long getModelManager(long ptr);
    private native long getSceneManager(long ptr);
    private native int getSceneAnimationState(long ptr);
    private native void setAnimationListener(long ptr, String name, HBKCallback1 callback);
    private native void setStateListener(long ptr, String name, HBKCallback1 callback);
}
