/*
 * Wraps a native model handle and exposes counts and indexed lookups of its meshes, materials and
 * animations, plus its bounding box. Each lookup wraps the returned native handle in a new Java
 * object.
 */
package com.dallevex.beautykit;

public class HBKModel implements HBKObjectInterface {
    private long ptr = 0;

    public HBKModel(long ptr) {
        this.ptr = ptr;
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }

    public int getMeshNum() {
        return getMeshNum(ptr);
    }

    public HBKMesh getMesh(int index) {
        // Builds a new wrapper on every call, so two lookups of the same index give distinct Java
        // objects. The index is not range-checked in Java, and the result is never null.
        return new HBKMesh(getMesh(ptr, index));
    }

    public int getMaterialNum() {
        return getMaterialNum(ptr);
    }

    public int getNumAnimations() {
        return getNumAnimations(ptr);
    }

    public HBKMaterial getMaterial(int index) {
        return new HBKMaterial(getMaterial(ptr, index));
    }

    public HBKModelAnimation getAnimation(int index) {
        return new HBKModelAnimation(getAnimation(ptr, index));
    }

    public HBKBoundingBox getBoundingBox() {
        return new HBKBoundingBox(getBoundingBox(ptr));
    }

    private native int getMeshNum(long nativePtr);

    private native long getMesh(long nativePtr, int index);

    private native int getMaterialNum(long nativePtr);

    private native long getMaterial(long nativePtr, int index);

    private native int getNumAnimations(long nativePtr);

    private native long getAnimation(long nativePtr, int index);

    private native long getBoundingBox(long nativePtr);
}
