/*
 * Wraps a native center-scale warp of face points by its handle. The indexes of the points to
 * warp, a center point index, a radius ratio, an enlarge-or-shrink flag and a render level go to
 * native setters, and destroy frees the native object.
 */
package com.dallevex.beautykit;

/**
 * 点的中心缩放扭曲类
 */
public class HBKPointsCenterScaleWarp implements HBKObjectInterface{

    private long ptr = 0;

    public HBKPointsCenterScaleWarp(long ptr){
        this.ptr = ptr;
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }

    /**
     * count travels beside the array and is not checked against indexes.length in Java.
     */
    public void setTargetPointIndexes(int[] indexes, int count){
        setTargetPointIndexes(ptr,indexes,count);
    }

    public void setCenterPointIndex(int index){
        setCenterPointIndex(ptr,index);
    }

    public void setRadiusRatio(float radiusRatio){
        setRadiusRatio(ptr,radiusRatio);
    }

    public void setIsEnlargeScale(boolean isEnlargeScale){
        setIsEnlargeScale(ptr,isEnlargeScale);
    }

    public void setRenderLevel(int level){
        setRenderLevel(ptr,level);
    }

    /**
     * Frees the native object; the ptr field keeps its value afterwards.
     */
    public void destroy(){
        destroy(ptr);
    }

    private native void setTargetPointIndexes(long ptr, int[] indexes, int count);
    private native void setCenterPointIndex(long ptr, int index);
    private native void setRadiusRatio(long ptr, float radiusRatio);
    private native void setIsEnlargeScale(long ptr, boolean isEnlargeScale);
    private native void setRenderLevel(long ptr, int level);
    private native void destroy(long ptr);
}
