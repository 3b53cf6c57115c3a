/*
 * Wraps a native overlay effect behind a long handle and forwards its calls to private native
 * overloads that take that handle first. Besides the shared effect lifecycle and trigger settings,
 * it sizes the overlay, passes touch events on, builds a texture atlas and creates child widgets.
 * Each widget comes back as a new Java wrapper around the handle that native code returns. The
 * class keeps no state but the handle, so any rules about call order live in the native layer.
 */
package com.dallevex.beautykit;

public class HBKOverlaySystem implements HBKEffectInterface {

    /**
     * Native handle given in the constructor. Each instance native call below receives it
     * unchanged, and no method in this class ever reassigns it, destroy included.
     */
    private long ptr = 0;

    public HBKOverlaySystem(long ptr) {
        this.ptr = ptr;
    }

    /**
     * Static, so the native effect code for this type can be read before any instance or handle
     * exists.
     */
    public static int effectCode(){
        return getEffectCode();
    }

    /**
     * Hands out the raw handle so it can be passed to other wrappers or native calls.
     */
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

    /**
     * Frees the native object through destroyNative; the ptr field keeps its old value afterwards.
     */
    @Override
    public void destroy(){ destroyNative(ptr); }

    /**
     * 加载配置文件，为空时不加载
     * @param effectConfig 配置文件内容
     */
    @Override
    public void loadEffectConfig(String effectConfig){
        // A null config is dropped here instead of reaching native code; an empty string is not
        // null, so it is still forwarded.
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
        // The native status number is used directly as an enum position: 0 gives the first
        // declared HBKEffectStatus constant and 2 the third. A number outside the enum's range
        // throws ArrayIndexOutOfBoundsException, so the constant order must match the native
        // numbering.
        return HBKEffectStatus.values()[getEffectStatus(ptr)];
    }

    /**
     * Width and height go straight to native code; getWidth and getHeight read them back from
     * there, not from a Java field.
     */
    public void setBounds(int width, int height){
        setBounds(ptr,width,height);
    }

    public int getWidth(){ return getWidth(ptr); }

    public int getHeight(){ return getHeight(ptr); }

    public void invalidLayout(){ invalidLayout(ptr); }

    /**
     * Coordinates and touchId are passed through unchanged; touchBegin, touchMove and touchEnd
     * differ only in which native entry they call.
     */
    public void touchBegin(float x, float y, int touchId){ touchBegin(ptr,x,y,touchId); }

    public void touchMove(float x, float y, int touchId){ touchMove(ptr,x,y,touchId); }

    public void touchEnd(float x, float y, int touchId){ touchEnd(ptr,x,y,touchId); }

    public void setAtlasResource(String path){ setAtlasResource(ptr,path); }

    public void createEmptyRootAtlas(int width, int height, int resolveHeightIndex){ createEmptyRootAtlas(ptr,width,height,resolveHeightIndex); }

    /**
     * Returns the native boolean result as is; nothing on the Java side checks or acts on it, and
     * the same holds for appendImageToRootAtlas.
     */
    public boolean appendAtlasResourceToRootAtlas(String path){ return appendAtlasResourceToRootAtlas(ptr,path); }

    /**
     * The image bytes and their width and height are handed over as given; Java does not compare
     * the array length with the dimensions.
     */
    public boolean appendImageToRootAtlas(byte[] image, int width, int height, String atlasName){ return appendImageToRootAtlas(ptr,image,width,height,atlasName); }

    /**
     * Each add method wraps whatever handle native code returns in a fresh wrapper, with no check
     * for 0, and keeps no Java link from this overlay to the new widget.
     */
    public HBKOverlayButton addButton(String normalPath, String selectedPath){ return new HBKOverlayButton(addButton(ptr,normalPath,selectedPath)); }

    public HBKOverlayImageView addImageView(){ return new HBKOverlayImageView(addImageView(ptr)); }

    public HBKOverlayLabel addLabel(){ return new HBKOverlayLabel(addLabel(ptr)); }

    public HBKOverlayParticleEffectView addParticleEffectView(){ return new HBKOverlayParticleEffectView(addParticleEffectView(ptr)); }

    public HBKOverlayAnimationView addAnimationView(){ return new HBKOverlayAnimationView(addAnimationView(ptr)); }

    /**
     * Instance natives mirror the public methods with the handle as an extra first argument, and
     * Java tells the overloads apart by that long parameter.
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

    private native void setBounds(long ptr, int width, int height);
    private native int getWidth(long ptr);
    private native int getHeight(long ptr);
    private native void invalidLayout(long ptr);
    private native void touchBegin(long ptr, float x, float y, int touchId);
    private native void touchMove(long ptr, float x, float y, int touchId);
    private native void touchEnd(long ptr, float x, float y, int touchId);
    private native void setAtlasResource(long ptr, String path);
    private native void createEmptyRootAtlas(long ptr, int width, int height, int resolveHeightIndex);
    private native boolean appendAtlasResourceToRootAtlas(long ptr, String path);
    private native boolean appendImageToRootAtlas(long ptr, byte[] image, int width, int height, String atlasName);
    private native long addButton(long ptr, String normalPath, String selectedPath);
    private native long addImageView(long ptr);
    private native long addLabel(long ptr);
    private native long addParticleEffectView(long ptr);
    private native long addAnimationView(long ptr);
}
