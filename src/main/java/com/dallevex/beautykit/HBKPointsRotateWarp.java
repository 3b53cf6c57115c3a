/*
 * Wraps a native point-rotation warp by its handle. Target point indexes, a center index, an angle
 * and a render level are forwarded to native setters, and destroy frees the native object.
 */
package com.dallevex.beautykit;

/**
 * 点旋转扭曲类
 */
public class HBKPointsRotateWarp implements HBKObjectInterface{

    private long ptr = 0;

    public HBKPointsRotateWarp(long ptr){
        this.ptr = ptr;
    }

    @Override
    public long getNativePtr(){
        return ptr;
    }

    /**
     * The count argument is passed with the array unchecked; Java does not compare it with
     * indexes.length.
     */
    public void setTargetPointIndexes(int[] indexes, int count){
        setTargetPointIndexes(ptr,indexes,count);
    }

    public void setCenterPointIndex(int index){
        setCenterPointIndex(ptr,index);
    }

    public void setAngle(float angle){
        setAngle(ptr,angle);
    }

    public void setRenderLevel(int level){
        setRenderLevel(ptr,level);
    }

    public void destroy(){
        destroy(ptr);
    }

    private native void setTargetPointIndexes(long ptr, int[] indexes, int count);
    private native void setCenterPointIndex(long ptr, int index);
    private native void setAngle(long ptr, float angle);
    private native void setRenderLevel(long ptr, int level);
    private native void destroy(long ptr);
}
