/*
 * Wraps a native animation material object whose pointer the caller supplies. Each public setter
 * forwards ptr and its argument to a private native method of the same name; nothing here creates
 * or frees the native object.
 */
package com.dallevex.beautykit;

/**
 * 动画素材参数类
 */
public class HBKAnimMaterialParameter implements HBKObjectInterface {
    /**
     * Set once in the constructor and never changed; a 0 passed in is forwarded as is.
     */
    private long ptr = 0;


    //Constructor===========================================
    public HBKAnimMaterialParameter(long p) {
        ptr = p;
    }


    /**
     * Exposes the pointer required by HBKObjectInterface.
     */
    @Override
    public long getNativePtr() {
        return ptr;
    }


    //Core Part==========================================
    public void setPath(String path) {
        setPath(ptr, path);
    }
    private native void setPath(long objPtr, String path);

    public void setType(int type) {
        setType(ptr, type);
    }
    private native void setType(long objPtr, int type);

    public void setFrameInfoStr(String frameInfo) {
        setFrameInfoStr(ptr, frameInfo);
    }
    private native void setFrameInfoStr(long objPtr, String frameInfo);

    public void setFPS(float fps) {
        setFPS(ptr, fps);
    }
    private native void setFPS(long objPtr, float fps);

    /**
     * The loop flag is an int, not a boolean.
     */
    public void setIsLoop(int isLoop) {
        setIsLoop(ptr, isLoop);
    }
    private native void setIsLoop(long objPtr, int isLoop);

    /**
     * The first-frame and last-frame extend counts are set through separate native calls.
     */
    public void setFirstFrameExtendCount(int count) {
        setFirstFrameExtendCount(ptr, count);
    }
    private native void setFirstFrameExtendCount(long objPtr, int count);

    public void setLastFrameExtendCount(int count) {
        setLastFrameExtendCount(ptr, count);
    }
    private native void setLastFrameExtendCount(long objPtr, int count);

    public void setAnimLoopNum(int loopNum) {
        setAnimLoopNum(ptr, loopNum);
    }
    private native void setAnimLoopNum(long objPtr, int loopNum);

    /**
     * Takes a path string like setPath, but for the sprite config.
     */
    public void setSpriteConfigPath(String path) {
        setSpriteConfigPath(ptr, path);
    }
    private native void setSpriteConfigPath(long objPtr, String path);

}
