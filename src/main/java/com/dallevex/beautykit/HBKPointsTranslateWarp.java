/*
 * Wraps a native point-translation warp by its handle. A start point index, the target point
 * indexes, an angle, radius and length ratios and a render level go to native setters, and destroy
 * frees the native object.
 */
package com.dallevex.beautykit;

/**
 * 点平移扭曲类
 */
public class HBKPointsTranslateWarp implements HBKObjectInterface {

    private long ptr = 0;

    public HBKPointsTranslateWarp(long ptr){
        this.ptr = ptr;
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }

    public void setStartPointIndex(int index){
        setStartPointIndex(ptr,index);
    }

    /**
     * count is forwarded beside the array with no Java check against indexes.length.
     */
    public void setTargetPointIndexes(int[] indexes, int count){
        setTargetPointIndexes(ptr,indexes,count);
    }

    public void setAngle(float angle){
        setAngle(ptr,angle);
    }

    public void setRadiusRatio(float radiusRatio){
        setRadiusRatio(ptr,radiusRatio);
    }

    public void setLengthRatio(float lengthRatio){
        setLengthRatio(ptr,lengthRatio);
    }

    public void setRenderLevel(int level){
        setRenderLevel(ptr,level);
    }

    /**
     * Frees the native object through the native destroy overload; the ptr field is left
     * unchanged.
     */
    public void destroy(){
        destroy(ptr);
    }

    private native void setStartPointIndex(long ptr, int index);
    private native void setTargetPointIndexes(long ptr, int[] indexes, int count);
    private native void setAngle(long ptr, float angle);
    private native void setRadiusRatio(long ptr, float radiusRatio);
    private native void setLengthRatio(long ptr, float lengthRatio);
    private native void setRenderLevel(long ptr, int level);
    private native void destroy(long ptr);
}
