/*
 * Wraps a native plane handle and forwards the components of its normal vector and its distance to
 * native setters; no values are kept in Java.
 */
package com.dallevex.beautykit;

public class HBKPlane implements HBKObjectInterface {
    private long ptr = 0;

    public HBKPlane(long ptr){
        this.ptr = ptr;
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }

    public void setNormal(float x, float y, float z) { setNormal(ptr,x,y,z); }

    public void setDistance(float distance) { setDistance(ptr,distance); }

    private native void setNormal(long ptr, float x, float y, float z);
    private native void setDistance(long ptr, float distance);

}
